package com.duapps.ad.banner;

/** Stand-in for the DU ad platform's banner backgrounds (stubs/). */
public enum BannerStyle { STYLE_BLUE }
