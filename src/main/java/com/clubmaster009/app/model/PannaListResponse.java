/*
 * A plain data holder with one list per game; each PannaItem holds only a number, kept as text, so
 * leading zeros survive.
 */
package com.clubmaster009.app.model;

import java.util.List;

/** The valid panna numbers of each Mumbai game. */
public class PannaListResponse {
    public List<PannaItem> singlePannaList;
    public List<PannaItem> doublePannaList;
    public List<PannaItem> triplePannaList;
    public List<PannaItem> halfSangamList;
    public List<PannaItem> fullSangamOpenList;
    public List<PannaItem> fullSangamCloseList;
    public List<PannaItem> fullSangamList;

    public static class PannaItem {
        public String number;
    }
}
