// Stand-in for the AdMob interstitial: a placeholder ad for a unit id; ids not of AdMob's "ca-app-pub-" form are refused.
package com.ads.core.interstitial;

public class AdmobInterstitial extends PlaceholderInterstitial
{
	private final String unitId;

	public AdmobInterstitial(String unitId)
	{
		super(unitId);
		this.unitId = unitId;
	}

	@Override
	boolean accepts()
	{
		return unitId.startsWith("ca-app-pub-");
	}
}
