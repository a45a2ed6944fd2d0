/*
 * Value object for which channel options are visible: only the pin flag is a field, while the
 * view-info, leave, mute and delete flags (true) and archive (false) are constants in hashCode and
 * toString.
 */
package options;

import a0.t_2;

public final class ChannelOptionItemVisibility {

    public final boolean isPinChannelVisible;

    /**
     * The mask is not read, so isPinChannelVisible is always false.
     */
    public ChannelOptionItemVisibility(int mask){
        isPinChannelVisible = false;
    }

    @Override
    public final boolean equals(Object o){
        if(this == o) return true;
        if(o instanceof ChannelOptionItemVisibility){
            ChannelOptionItemVisibility other = (ChannelOptionItemVisibility) o;
            if(isPinChannelVisible == other.isPinChannelVisible) return true;
        }
        return false;
    }

    @Override
    public final int hashCode(){
        int hash = t_2.i(t_2.i(t_2.i(t_2.i(Boolean.hashCode(true) * 31, 31, true), 31, true), 31, false), 31, isPinChannelVisible);
        // isPinChannelVisible is the only varying input, in line with equals, which compares only
        // that field.
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString(){
        return "ChannelOptionItemVisibility(isViewInfoVisible=true, isLeaveChannelVisible=true, isMuteChannelVisible=true, isArchiveChannelVisible=false, isPinChannelVisible="
                + isPinChannelVisible + ", isDeleteChannelVisible=true)";
    }

}
