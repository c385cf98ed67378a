// Stand-in for the Audience Network's Ad: what its listener callbacks are handed.
package com.facebook.ads;

public interface Ad {
}
