// Stand-in for the HMS reward that a rewarded ad grants.
package com.huawei.hms.ads.reward;

/**
 * Carries no name or amount, unlike HMS.
 */
public class Reward {
}
