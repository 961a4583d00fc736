/*
 * Mutable settings for the splash flow: the activity to launch, the images to show, the ad slots
 * to request, and which features run. Enabled flags default to true and drawable ids default to 0,
 * meaning no image. The copy constructor lets a subclass start from the defaults and change fields
 * without touching the default instance.
 */
package com.sdk.ads.splash;

public class Configuration
{
  /**
   * Passed to Intent.setClassName by SplashActivity; MetadataSplashActivity falls back to an
   * action-based intent when this is null.
   */
  public String activityClassName;
  public boolean accessLogEnabled = true;

  @Deprecated
  public String deprecatedAdUnit;

  @Deprecated
  public boolean deprecatedLoggingEnabled = true;
  public String backflipAdSlot;
  public boolean backflipEnabled = true;
  public String middleflipAdSlot;
  public boolean middleflipEnabled = true;
  /**
   * 0 means no close button image; AdDrawableProvider then returns null.
   */
  public int closeButtonImageDrawableId;
  public boolean interstitialEnabled = true;
  public boolean splashEnabled = true;
  public int splashImageDrawableId;

  public Configuration()
  {
  }

  public Configuration(Configuration source)
  {
    copyFrom(source);
  }

  /**
   * Copies field by field, so any new field must also be added here or copies will drop it.
   */
  public void copyFrom(Configuration source) {
    this.activityClassName = source.activityClassName;
    this.splashImageDrawableId = source.splashImageDrawableId;
    this.closeButtonImageDrawableId = source.closeButtonImageDrawableId;
    this.interstitialEnabled = source.interstitialEnabled;
    this.backflipEnabled = source.backflipEnabled;
    this.middleflipEnabled = source.middleflipEnabled;
    this.deprecatedLoggingEnabled = source.deprecatedLoggingEnabled;
    this.accessLogEnabled = source.accessLogEnabled;
    this.splashEnabled = source.splashEnabled;
    this.backflipAdSlot = source.backflipAdSlot;
    this.middleflipAdSlot = source.middleflipAdSlot;
    this.deprecatedAdUnit = source.deprecatedAdUnit;
  }
}
