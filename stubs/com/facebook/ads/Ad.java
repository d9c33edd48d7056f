// Stand-in for Facebook Audience Network's ad type (not available here).
package com.facebook.ads;

public interface Ad {
}
