package com.ads.core;

import com.ads.promo.PromoAd;

class MiddleflipReleaseTask implements Runnable
{
	final RatingPromptController owner;
	final PromoAd promoAd;

	MiddleflipReleaseTask(RatingPromptController owner, PromoAd promoAd)
	{
		this.owner = owner;
		this.promoAd = promoAd;
	}

	@Override
	public void run()
	{
		promoAd.destroy();
	}
}
