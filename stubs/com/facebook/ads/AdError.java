// Stand-in for Facebook Audience Network's ad error (not available here).
package com.facebook.ads;

public class AdError {
}
