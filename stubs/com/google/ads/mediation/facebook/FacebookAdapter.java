// Stand-in for the Facebook mediation adapter (not served here; only its class is used).
package com.google.ads.mediation.facebook;

public class FacebookAdapter {}
