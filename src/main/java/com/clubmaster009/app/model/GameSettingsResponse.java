/*
 * A plain holder of public fields with no logic. The names follow the reply's keys as they stand,
 * spelling included. The fields cover contact and branding details, feature switches, deposit and
 * withdrawal limits, bid amount limits per game, and bet time caps.
 */
package com.clubmaster009.app.model;

import java.util.List;

/** The server-side app configuration: contact details, feature flags, amount limits and bet time caps. */
public class GameSettingsResponse {
    public String waNo;
    public String supportLink;
    public String appName;
    public String logoUrl;
    public String marqueNotice;
    public boolean delhiActive;
    public boolean mumbaiActive;
    public int minDeposit;
    public int maxDeposit;
    public int minWithdrawl;
    public int maxWithdrawl;
    /**
     * The withdrawal window and the market id lists are kept as text, so any parsing is left to
     * the code that reads them.
     */
    public String withdrawlStartTime;
    public String withdrawlEndTime;
    public String shareText;
    public String shareLink;
    public boolean referActive;
    public String videoUrl;
    public boolean showWinners;
    public int winnersShowMinutes;
    public List<Integer> quickAmounts;
    public boolean shareAppendId;
    public int minBidAmountSingle;
    public int maxBidAmountSingle;
    public int minBidAmountJodi;
    public int maxBidAmountJodi;
    public int muminBidAll;
    public int mumaxBidAnk;
    public int mumaxBidJodi;
    public int mumaxBidPanna;
    public int mumaxBidSangam;
    public String delhiMarketIds;
    public String mumbaiMarketIds;
    public boolean betTimeCappingActive;
    public int betTimeCappingMinutes;
    public int betTimeCapDelhiJodi;
    public int betTimeCapDelhiHaruf;
    public int betTimeCapMumbaiAnk;
    public int betTimeCapMumbaiJodi;
}
