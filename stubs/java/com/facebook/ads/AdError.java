// Stand-in for the Audience Network's AdError: handed to onError, carries nothing here.
package com.facebook.ads;

public class AdError {
}
