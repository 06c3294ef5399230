/*
 * Holds one dashboard banner: Android resource ids for its texts, image and background colour,
 * plus a type tag. All fields are ints or an enum, so Serializable needs no custom handling.
 */
package app.core.dashboard.banner;

import java.io.Serializable;

public class BannerItem implements Serializable
{
	/**
	 * Each int is an R resource id, not literal text or a colour value.
	 */
	public int title;
	public int subTitle;
	public int runningText;
	public int imageRes;
	public int colorRes;

	/**
	 * Has no getter; callers read the public field directly.
	 */
	public BannerType type;

	public BannerItem(int title, int subTitle, int runningText, int imageRes,
			int colorRes, BannerType type)
	{
		this.title = title;
		this.subTitle = subTitle;
		this.runningText = runningText;
		this.imageRes = imageRes;
		this.colorRes = colorRes;
		this.type = type;
	}

	public int getTitle()
	{
		return title;
	}

	public int getSubTitle()
	{
		return subTitle;
	}

	public int getRunningText()
	{
		return runningText;
	}

	public int getImageRes()
	{
		return imageRes;
	}

	public int getColorRes()
	{
		return colorRes;
	}

	public enum BannerType
	{
		TALTAZO, INSURANCE, BUY_SELL
	}
}
