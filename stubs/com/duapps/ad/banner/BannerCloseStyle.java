package com.duapps.ad.banner;

/** Stand-in for the DU ad platform's banner close buttons (stubs/). */
public enum BannerCloseStyle { STYLE_BOTTOM }
