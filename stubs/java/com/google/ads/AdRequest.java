/*
 * Plain stand-in for an ad request of the Google ads service, which is not rebuilt here.
 */
package com.google.ads;

public class AdRequest {
}
