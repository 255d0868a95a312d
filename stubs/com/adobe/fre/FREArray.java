// Stand-in for the Adobe AIR runtime's Java API: an ActionScript Array of FREObjects. Reading past
// its end gives an undefined value, as ActionScript does.
package com.adobe.fre;

import java.util.Arrays;

public class FREArray extends FREObject {
    private final FREObject[] elements;

    private FREArray(FREObject[] elements) {
        super(null);
        this.elements = elements;
    }

    public static FREArray newArray(FREObject... elements) throws FREWrongThreadException {
        return new FREArray(elements.clone());
    }

    public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
        return elements.length;
    }

    public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
        return index >= 0 && index < elements.length ? elements[(int) index] : new FREObject(null);
    }

    @Override
    public String toString() {
        return Arrays.toString(elements);
    }
}
