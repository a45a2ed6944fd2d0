/*
 * Supplies a MeasureSpec and measures an ItemData, either into a DraggingItem or into a long size.
 */
package app.chat.flow;

import f4.ItemData;

import n3.DraggingItem;

import w1.MeasureSpec;

public interface MeasureHost {
    MeasureSpec getSpec();

    DraggingItem measure(ItemData item);

    long measureSize(ItemData item);
}
