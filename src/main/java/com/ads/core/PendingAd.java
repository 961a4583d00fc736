package com.ads.core;

/**
 * A prompt that is prepared now and shown later: it becomes ready with the task that shows it,
 * and its release action frees what it holds.
 */
class PendingAd
{
	private Runnable showTask;
	private Runnable releaseAction;
	private boolean shown;
	private boolean finished;

	static PendingAd create()
	{
		return new PendingAd();
	}

	static PendingAd createReady(Runnable showTask)
	{
		PendingAd pendingAd = new PendingAd();
		pendingAd.setReady(showTask);

		return pendingAd;
	}

	void setReady(Runnable showTask)
	{
		this.showTask = showTask;
	}

	void setReleaseAction(Runnable releaseAction)
	{
		this.releaseAction = releaseAction;
	}

	boolean isReady()
	{
		return showTask != null;
	}

	void show()
	{
		shown = true;
		showTask.run();
	}

	boolean isShown()
	{
		return shown;
	}

	boolean isFinished()
	{
		return finished;
	}

	/**
	 * Runs the release action once.
	 */
	void release()
	{
		if(!finished && releaseAction != null)
		{
			releaseAction.run();
		}

		finished = true;
	}
}
