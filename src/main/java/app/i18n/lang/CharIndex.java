package app.i18n.lang;

import java.util.HashSet;

/**
 * Holds a key array and maps between keys and their positions by linear search, and also keeps a
 * reversed copy of an order array and a set of letters made from the keys minus the excluded
 * characters. The constructor stores the caller's arrays without copying them, so later writes
 * through those arrays show through here.
 */
public class CharIndex {

    private char[] keys;
    private char[] extras;
    private char[] order;
    private char[] reversedOrder;
    private char[] excluded;
    private char[] fallback;

    HashSet letterSet = new HashSet<>();

    public CharIndex(char[] _keys, char[] _extras, char[] _order, char[] _excluded, char[] _fallback) {

        keys = _keys;
        extras = _extras;
        order = _order;
        excluded = _excluded;
        fallback = _fallback;
        // order must not be null, since its length is read here, while a null excluded array is
        // allowed by the loop below.
        reversedOrder = new char[order.length];

        // Reverses by mirrored index: for order {'e','n','r'}, reversedOrder becomes
        // {'r','n','e'}.
        for (int i = 0; i < order.length; i++) reversedOrder[i] = order[order.length - i - 1];
        // every key is a letter unless it is listed as excluded
        for (int i = 0; i < keys.length; i++) letterSet.add(keys[ i ]);
        for (int i = 0; excluded != null && i < excluded.length; i++) letterSet.remove(excluded[ i ]);
    }

    public int indexOfKey(char k) {

        // Returns the first position on a duplicate key, and -1 when k is absent.
        for (int i = 0; i < keys.length; i++) if (k == keys[ i ]) return i;
        return -1;
    }

    public char keyAt(int i) {

        // An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
        return keys[ i ];
    }

    public int size() {

        return keys.length;
    }

    public char[] getReversedOrder() {
        return reversedOrder;
    }

}
