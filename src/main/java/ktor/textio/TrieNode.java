/*
 * A node with a char key, a value list and child nodes. The constructor builds a 256-slot table
 * once, so a child whose key has a char code from 0 to 255 can be found by index. Children with
 * higher codes are reachable only through the list.
 */
package ktor.textio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrieNode {
    public final ArrayList children;
    public final char key;
    public final TrieNode[] table;
    public final Object value;

    /**
     * children must be non-null because the constructor iterates it, and later changes to that
     * list are not reflected in table.
     */
    public TrieNode(char key, List value, ArrayList children) {
        this.key = key;
        this.value = value;
        this.children = children;
        // Lookup by char code; a slot stays null when no child or more than one child has that key.
        TrieNode[] lookup = new TrieNode[256];
        // The children are rescanned for every code, so building the table costs 256 times the
        // number of children.
        for (int i = 0; i < 256; i++) {
            Iterator it = this.children.iterator();
            Object match = null;
            int found = 0;
            Object candidate = null;
            while (true) {
                if (!it.hasNext()) {
                    if (found != 0) {
                        match = candidate;
                    }
                    break;
                } else {
                    Object next = it.next();
                    if (((TrieNode) next).key == i) {
                        // A second match ends the scan while match is still null. For example, two
                        // children keyed 'a' leave table[97] null.
                        if (found != 0) {
                            break;
                        }
                        candidate = next;
                        found = 1;
                    }
                }
            }
            lookup[i] = (TrieNode) match;
        }
        this.table = lookup;
    }
}
