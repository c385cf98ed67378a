package com.torretra.nameart.Georswell;

import android.content.Context;

/**
 * Connection detector; Gypots keeps one for the context it runs in.
 */
public class Pkiyette {

    /**
     * The context is all this class keeps.
     */
    private Context _context;

    public Pkiyette(Context context) {
        this._context = context;
    }
}
