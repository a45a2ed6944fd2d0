/*
 * Implements the JsonNames annotation interface over a names array, giving equality, hashing and
 * text based on the array's contents.
 */
package io.uad.template.data.model.home;

import annotations.JsonNames;

import java.util.Arrays;

import text.Strings;

public final class JsonNamesImpl implements JsonNames {
    public final String[] names;

    public JsonNamesImpl(String[] names) {
        this.names=names;
    }

    @Override
    public Class annotationType(){
        return JsonNames.class;
    }

    /**
     * Two instances are equal when their arrays match element by element; any object that is not a
     * JsonNames is unequal.
     */
    public boolean equals(Object obj){
        if(obj instanceof JsonNames){
            JsonNames jsonNames=(JsonNames)obj;
            String[] otherNames=((JsonNamesImpl)jsonNames).names;
            if(Arrays.equals(this.names,otherNames)){
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode(){
        return Arrays.hashCode(this.names)^0x17afccb8;
    }

    public String toString(){
        return Strings.concat("@kotlinx.serialization.json.JsonNames(names=",Arrays.toString(this.names),")");
    }
}
