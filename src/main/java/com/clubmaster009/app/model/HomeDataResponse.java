/*
 * A plain data holder; each Banner pairs a title with an image URL.
 */
package com.clubmaster009.app.model;

import java.util.List;

/** The home notice and banners. */
public class HomeDataResponse {
    public String marqueeNotice;
    public List<Banner> banners;

    public static class Banner {
        public String title;
        public String imageUrl;
    }
}
