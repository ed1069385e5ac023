package com.facebook.ads;

/**
 * Deprecated subclass that adds nothing; all behavior comes from AudienceNetworkActivity.
 */
@Deprecated
public class LegacyAudienceNetworkActivity extends AudienceNetworkActivity {
}
