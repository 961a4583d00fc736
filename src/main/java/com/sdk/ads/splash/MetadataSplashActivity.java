/*
 * SplashActivity variant configured from a metadata bundle and the network state, both read
 * through DeviceUtils. onCreate loads the metadata before calling super.onCreate, because the base
 * onCreate runs main and therefore getConfiguration. The configuration is built once from the
 * defaults: image ids come from the metadata, and the backflip, deprecated logging and access-log
 * features are switched off when no network is available. When no activity class name is set, the
 * main activity is found by an intent action.
 */
package com.sdk.ads.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sdk.util.DeviceUtils;

public class MetadataSplashActivity extends SplashActivity
{
  private Configuration configuration;
  private Bundle metadata;
  /**
   * Boxed so that null can mean not yet checked; the network state is read once and then cached.
   */
  private Boolean networkEnabled;

  protected boolean getAdvertisementsEnabled()
  {
    return true;
  }

  @Override
  protected Configuration getConfiguration()
  {
    if (this.configuration == null) {
      Configuration newConfiguration = new Configuration(super.getConfiguration());

      // Missing "bg_img" or "ad_close_img" keys yield 0, which means no image.
      newConfiguration.splashImageDrawableId = this.metadata.getInt("bg_img", 0);
      newConfiguration.closeButtonImageDrawableId = this.metadata.getInt("ad_close_img", 0);

      newConfiguration.accessLogEnabled = (getNetworkEnabled() && DeviceUtils.isAccessLogAllowed(getApplicationContext()));

      boolean advertisementsEnabled = getAdvertisementsEnabled();

      newConfiguration.backflipEnabled = (getNetworkEnabled() && advertisementsEnabled);
      // Middleflip depends only on the advertisements switch, not on the network.
      newConfiguration.middleflipEnabled = advertisementsEnabled;

      newConfiguration.deprecatedLoggingEnabled = (getNetworkEnabled() && advertisementsEnabled);

      this.configuration = newConfiguration;
    }
    return this.configuration;
  }

  protected boolean getNetworkEnabled()
  {
    if (this.networkEnabled == null) {
      this.networkEnabled = Boolean.valueOf(DeviceUtils.isNetworkAvailable(getApplicationContext()));
    }
    return this.networkEnabled.booleanValue();
  }

  @Override
  protected Intent intentToStartMainActivity()
  {
    Intent result;
    if (getConfiguration().activityClassName != null) {
      result = super.intentToStartMainActivity();
    } else {
      result = new Intent();
      result.setAction(DeviceUtils.getMainActivityAction(this));
    }

    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // This must run before super.onCreate: the base onCreate calls main, which reads
    // getConfiguration, which reads metadata.
    this.metadata = DeviceUtils.getMetadata(getApplicationContext());

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onStartMainActivity()
  {
    super.onStartMainActivity();
  }

  @Override
  protected void retrieveBackflipAdvertisement()
  {
    Log.v(TAG, "runBackflipAdvertisement");

    super.retrieveBackflipAdvertisement();
  }
}
