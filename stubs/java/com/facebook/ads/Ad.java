// Stand-in for Facebook Audience Network Ad: the type of every ad object handed to the listeners.
package com.facebook.ads;

public interface Ad {
}
