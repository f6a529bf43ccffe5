package com.smartadserver.android.instreamsdk.adrules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import ad.adbreak.AdBreakType;

/**
 * Utility class for the integration of embedded Smart SVS Ad rules.
 */
public class SVSAdRuleUtils {

    /**
     * Adapts an SVSAdRule for targeting live content with a preroll and postroll, if those were used in the classic VOD rule
     *
     * @param currentRule The rule to adapt
     * @param contentDuration Any number other than -1 to use the provided rule for VOD, or -1 to use an adapted rule for targeting live content
     *
     * @return An SVSAdRule adapted for both VOD and live as given preroll, midrolls and postroll are defined
     */
    public static SVSAdRule adaptRuleForLive(SVSAdRule currentRule, long contentDuration){

        // Only -1 selects live; any other value keeps VOD bounds.
        boolean adaptForLive = contentDuration == -1;

        // null rule => basic preroll + postroll for VOD and preroll only for live
        SVSAdRule resultRule;
        if(currentRule==null){
            // With no rule, the defaults are a preroll and a postroll for VOD, and a preroll only
            // for live, each with instance 1 and offset Integer.MAX_VALUE.
            SVSAdRule dummyVODRule = new SVSAdRule(0, -1, new SVSAdRuleData[]{SVSAdRuleData.createPreroll(1, Integer.MAX_VALUE), SVSAdRuleData.createPostroll(1, Integer.MAX_VALUE)});
            SVSAdRule dummyLiveRule = new SVSAdRule(-1, -1, new SVSAdRuleData[]{SVSAdRuleData.createPreroll(1, Integer.MAX_VALUE)});
            resultRule = adaptForLive?dummyLiveRule:dummyVODRule;
            return resultRule;
        }

        // Extract current data in the rule
        SVSAdRuleData adRuleDataPre = currentRule.getRuleDataByType(AdBreakType.PREROLL);
        SVSAdRuleData adRuleDataPost = currentRule.getRuleDataByType(AdBreakType.POSTROLL);
        SVSAdRuleData adRuleDataMid = currentRule.getRuleDataByType(AdBreakType.MIDROLL);

        // define default data for preroll and postroll, or reuse the ones defined in the rule to adapt
        SVSAdRuleData firstAdData;
        if(adRuleDataPre !=null){
            // Changes the SVSAdRuleData of currentRule in place. currentRule also sees instance 1,
            // and it shares the object with the returned rule.
            adRuleDataPre.setInstance(1);
            firstAdData = adRuleDataPre;
        } else{
            firstAdData = SVSAdRuleData.createPreroll(1, Integer.MAX_VALUE);
        }

        SVSAdRuleData lastAdData;
        if(adRuleDataPost !=null){
            adRuleDataPost.setInstance(1);
            lastAdData = adRuleDataPost;
        } else{
            lastAdData = SVSAdRuleData.createPostroll(1, Integer.MAX_VALUE);
        }

        if(adRuleDataMid !=null){
            // convert content with midrolls to live content
            adRuleDataMid.setInstance(1);
            // Live drops the postroll. A midroll with percents or time codes makes the live
            // SVSAdRule constructor throw IllegalArgumentException.
            SVSAdRuleData[] adRuleDatas = adaptForLive?new SVSAdRuleData[]{firstAdData, adRuleDataMid}:new SVSAdRuleData[]{firstAdData, adRuleDataMid, lastAdData};
            // minimumTimeBetweenAdBreaks is carried over for VOD; the live rule uses 0.
            resultRule = new SVSAdRule(adaptForLive ?-1:currentRule.getMinDuration(), adaptForLive ?-1:currentRule.getMaxDuration(),adRuleDatas, adaptForLive ?0:currentRule.getMinimumTimeBetweenAdBreaks());

        } else {
            // VOD content with/out preroll/postroll
            SVSAdRuleData[] adRuleDatas = adaptForLive?new SVSAdRuleData[]{firstAdData}:new SVSAdRuleData[]{firstAdData, lastAdData};
            // Same bounds handling as the midroll branch, with only preroll and postroll entries.
            resultRule = new SVSAdRule(adaptForLive ?-1:currentRule.getMinDuration(), adaptForLive ?-1:currentRule.getMaxDuration(),adRuleDatas, adaptForLive ?0:currentRule.getMinimumTimeBetweenAdBreaks());
        }
        return resultRule;
    }

    /**
     * Resolves any overlap in the given rules, so they don't target overlapping contents durations,
     * by truncating previous rules so they don't interfere with current ones.
     *
     * @param unresolvedRules A list of rules that might have overlaps for certain contents
     * @return A sorted list of rules with overlapping rules truncated or removed
     */
    public static List<SVSAdRule> resolveOverlaps(SVSAdRule[] unresolvedRules){

        // copy original mixed list
        List<SVSAdRule> allRulesList = new ArrayList<SVSAdRule>(Arrays.asList(unresolvedRules));
        // Sorting puts live rules first, then orders by minDuration and maxDuration. The overlap
        // test below only compares neighbours.
        Collections.sort(allRulesList);

        // no overlap: keep as is
        // overlap: make sure second rule has only unique segment (cut previous rule)
        ListIterator<SVSAdRule> iterator = allRulesList.listIterator();
        while(iterator.hasNext()){
            SVSAdRule rootRule = iterator.next();
            if(iterator.nextIndex()< allRulesList.size()){
                SVSAdRule nextRule = allRulesList.get(iterator.nextIndex());
                // Example: [0, 60000) followed by [30000, open) overlap because 60000 > 30000. The
                // first rule is replaced by [0, 30000). Of two consecutive live rules, the earlier
                // one is removed.
                if(rootRule.getMaxDuration()>nextRule.getMinDuration() || (rootRule.getMaxDuration()<0 && rootRule.getMinDuration()>-1) || nextRule.getMinDuration()==-1){
                    iterator.remove(); // remove root intermediate rule

                    // add a replacing cropped rule (root rule) if possible
                    try{
                        if(nextRule.getMinDuration()>-1) {
                            // iterator.add inserts before the cursor, so the cropped rule is not
                            // re-checked and nextRule is visited next. A crop with max <= min
                            // throws, and that rule is then dropped.
                            iterator.add(new SVSAdRule(rootRule.getMinDuration(), nextRule.getMinDuration(), rootRule.getAdRuleDatas(), rootRule.getMinimumTimeBetweenAdBreaks()));
                        }
                    }
                    catch (IllegalArgumentException e){
                        // unable to crop => remove rule but dont' re-add
                    }
                }
            }
        }

        return allRulesList;
    }

    /**
     * Finds the adrule definition matching a given content
     * @param duration -1 for Live content, otherwise full content duration
     * @param rules The list of ad rules
     * @return A Ad rule whose minDuration/maxDuration definition is matching the duration given.
     */
    public static SVSAdRule findRuleAt(long duration, List<SVSAdRule> rules){

        SVSAdRule foundRule = null;
        for (SVSAdRule rule : rules){
            // For live, the last live rule in the list wins. For VOD, the first match wins, with
            // an inclusive minDuration and an exclusive maxDuration.
            if(rule.getMinDuration()==-1){
                if(duration ==-1) {
                    // live content => keep the last -1 duration rule
                    foundRule = rule;
                }
            }
            else {
                if (duration >= rule.getMinDuration() && (duration < rule.getMaxDuration() || rule.getMaxDuration()<0)) {
                    foundRule = rule;
                    break;
                }
            }
        }
        return foundRule;
    }

    /**
     * Sets an instance number to use for timing keys substitution to a given type of ad break for an SVSAdRule.
     * No effect when the type of ad break is not present in the SVSAdRule.
     * @param rule The SVSAdRule to update
     * @param instanceNumber The instance number to define for the ad break for the given type
     * @param adBreakType the type of ad break whose instance number will be changed
     */
    public static void setInstanceForType(SVSAdRule rule, int instanceNumber , AdBreakType adBreakType) {
        // Changes the shared SVSAdRuleData in place. Nothing happens when the rule has no entry of
        // the requested type.
        SVSAdRuleData preRule = rule.getRuleDataByType(AdBreakType.PREROLL);
        SVSAdRuleData postRule = rule.getRuleDataByType(AdBreakType.POSTROLL);
        SVSAdRuleData midRule = rule.getRuleDataByType(AdBreakType.MIDROLL);
        if(adBreakType == AdBreakType.PREROLL && preRule!=null){
            // using a loaded preroll
            preRule.setInstance(instanceNumber);
        }
        else if(adBreakType == AdBreakType.MIDROLL && midRule!=null){
            // using a loaded midroll
            midRule.setInstance(instanceNumber);
        }
        else if(adBreakType == AdBreakType.POSTROLL && postRule!=null){
            // using a loaded postroll
            postRule.setInstance(instanceNumber);
        }
    }
}
