// Stand-in for the Lanrania ad SDK: the campaign information that a BrandConnect initialisation
// hands to its listener. This plain stand-in has no campaigns, so it carries nothing.
package com.lanrania.sdk.android;

public class BrandConnectParameters {
}
