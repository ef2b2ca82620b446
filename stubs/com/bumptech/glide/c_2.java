// Stand-in for org.jsoup.Jsoup (placed in a Glide package by the build): j() is connect.
package com.bumptech.glide;

import org.jsoup.Jsoup;

import r2.f_2;

public final class c_2 {
    public static f_2 j(String url) {
        return new f_2(Jsoup.connect(url));
    }
}
