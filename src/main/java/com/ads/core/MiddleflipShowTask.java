package com.ads.core;

import com.ads.promo.PromoAd;

class MiddleflipShowTask implements Runnable
{
	final MiddleflipListener owner;
	final PromoAd ad;

	MiddleflipShowTask(MiddleflipListener owner, PromoAd ad)
	{
		this.owner = owner;
		this.ad = ad;
	}

	@Override
	public void run()
	{
		ad.show();
	}
}
