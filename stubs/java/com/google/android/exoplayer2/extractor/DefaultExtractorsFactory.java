// Stand-in for the player library's DefaultExtractorsFactory (not served): an empty type; it extracts nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
