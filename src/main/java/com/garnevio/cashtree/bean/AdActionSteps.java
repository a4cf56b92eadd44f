/*
 * Derives an ad's button label, step checklist, description and status text from its
 * comma-separated step list, its participation status and whether its app is installed. The
 * constructor parses the steps once, computes the flags and builds the button label. The getters
 * then read that fixed state, so a change in status or install state needs a new instance. The
 * "Install" and last-step checks are case-sensitive, unlike the lowercased matching in
 * AdActionStep.
 */
package com.garnevio.cashtree.bean;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdActionSteps {
    private AdItem ad;
    private String[] steps;
    private AdPartStatus status;
    private String lastStep;
    private boolean hasPackageName = false;
    private boolean isIncludesInstallMission = false;
    private boolean isInstallMission = false;
    private boolean isIncentive = false;
    /**
     * Whether the ad's app is present on the device, as passed in by the caller.
     */
    private boolean isInstalled = false;   // 디바이스에 설치되었다는 의미
    /**
     * Set only by generateLabel, when an install-last mission is installed but the status is still
     * Start.
     */
    private boolean needAppAddAPI = false;
    private String label = "";
    private boolean isRewardable = false;


    public AdActionSteps(AdItem ad, AdPartStatus status, boolean isInstalled) {
        this.ad = ad;
        // A missing status becomes an empty AdPartStatus, whose empty status string reads as None.
        if (status == null) {
            this.status = new AdPartStatus();
        } else {
            this.status = status;
        }

        // The ad and its steps string must be non-null. An empty string splits into one empty
        // element, so lastStep is "" and no step branch matches.
        this.steps = ad.steps.split(",");
        this.isInstalled = isInstalled;
        List<String> sl = Arrays.asList(this.steps);
        lastStep = sl.get(sl.size() - 1);
        isIncludesInstallMission = sl.contains("Install");

        if (isIncludesInstallMission) {
            // True only when Install is the final step, as in "Visit,Install", not in
            // "Install,Open".
            isInstallMission = "Install".equals(lastStep);
        }

        hasPackageName = ("".equals(ad.packageName) || ad.packageName == null) ? false : true;

        // Any positive reward marks the ad incentive. Zero or negative rewards get the plain
        // action labels.
        isIncentive = ad.rewardPoint > 0 ? true : false;

        label = generateLabel();
    }

    /**
     * Completed or non-incentive ads get action-only labels. Otherwise the status picks the label.
     * Trace: reward 500, steps "Visit,Install", installed, status 101 (Start): install-last,
     * installed and started, so the label is "+" plus get_cash_VAL filled with "500", and the
     * reward button is enabled.
     */
    private String generateLabel() {

        StringBuilder sbLabel = new StringBuilder();

        // The reward points as text, used as the value in every formatted label.
        sbLabel.append(ad.rewardPoint);

        String label = "";

        if (status.isComplete() /* 완료 */
                || !isIncentive /* 포인트 미제공 */) {
            // Installed apps take priority, so a finished install ad reads as open-app rather than
            // install.
            if (isInstalled) {
                label = App.getContext().getString(R.string.open_app /* 앱열기 */);
            } else if (isIncludesInstallMission) {
                label = App.getContext().getString(R.string.install_do /* 설치하기 */);
            } else if ("Watch".equals(lastStep)) {
                label = App.getContext().getString(R.string.watch_do /* 시청하기 */);
            } else if ("ShareApp".equals(lastStep)) {
                label = App.getContext().getString(R.string.share_app_do /* 응모하기 */);
            } else {
                label = App.getContext().getString(R.string.visit_do);
            }

        } else {
            if (isInstallMission && isInstalled && status.isStart()) { // 필수 열기
                needAppAddAPI = true;
                isRewardable = true; // 수신하기 활성화
                label = "+" + String.format(App.getContext().getString(R.string.get_cash_VAL), sbLabel.toString());

            } else if (status.isNeedReward()) {
                // A reward is pending, but an install ad with a package name whose app is not
                // present asks for the install again instead of paying out.
                if (isIncludesInstallMission && hasPackageName && !isInstalled) {
                    label = App.getContext().getString(R.string.install_do /* 설치하기 */);
                } else {
                    isRewardable = true; // 수신하기 활성화
                    label = "+" + String.format(App.getContext().getString(R.string.get_cash_VAL), sbLabel.toString() /* 수신하기 */);
                }
            } else {
                // Late (121) counts as None, so a late ad shows the same start-stage label as a
                // fresh one.
                if (status.isStart() || status.isNone()) { // Start
                    if (isInstallMission) {
                        label = String.format(App.getContext().getString(R.string.install_rp_VAL), sbLabel.toString());
                    } else if ("Open".equals(lastStep)) {
                        label = String.format(App.getContext().getString(R.string.open_app_rp_VAL), sbLabel.toString());
                    } else if ("Signup".equals(lastStep)) {
                        label = String.format(App.getContext().getString(R.string.sign_up_rp_VAL), sbLabel.toString()); /* 회원 */
                    } else if ("Mission".equals(lastStep)) {
                        label = String.format(App.getContext().getString(R.string.do_mission_rp_VAL), sbLabel.toString()); /* 미션 */
                    } else if ("Visit".equals(lastStep)) {
                        label = String.format(App.getContext().getString(R.string.visit_rp_VAL), sbLabel.toString()); /* 방문 */
                    } else if ("Watch".equals(lastStep)) {
                        label = String.format(App.getContext().getString(R.string.watch_rp_VAL), sbLabel.toString()); /* 시청 */
                    } else if (isIncludesInstallMission && !isInstalled) {
                        label = String.format(App.getContext().getString(R.string.install_rp_VAL), sbLabel.toString());
                    } else if (isIncludesInstallMission) {
                        label = App.getContext().getString(R.string.open_app /* 열기 */);
                    } else {
                        label = App.getContext().getString(R.string.visit_do);
                    }
                } else {
                    // Reached for status codes outside None, Late, Start, Need Reward and
                    // Complete.
                    label = App.getContext().getString(R.string.start);
                }
            }
        }

        return label;
    }

    /**
     * Builds the list from the end backwards and then reverses it, so the order is Start, the
     * steps in order, Done, then Bonus when CPR is enabled. Once a step is checked, every earlier
     * step is checked too. Steps "Visit,Install,Open", installed, status Start: Open unchecked,
     * Install checked, Visit checked, Start checked.
     */
    public List<AdActionStep> getSteps() {
        List<AdActionStep> actionSteps = new ArrayList<>();

        if (ad.cprEnabled) {
            actionSteps.add(new AdActionStep("Bonus"));
        }

        actionSteps.add(new AdActionStep("Done", status.isComplete()));

        boolean complete = status.isComplete();

        if (steps.length > 0) {
            for (int i = steps.length - 1; i >= 0; i--) {
                boolean onlyInstallPassed = false;

                if ("Install".equals(steps[i])) {
                    // Only an Install step is ticked by the device install state alone. Later
                    // steps are not.
                    onlyInstallPassed = isInstalled;
                }

                actionSteps.add(new AdActionStep(steps[i], complete || onlyInstallPassed || status.isNeedReward()));

                if (complete || onlyInstallPassed || status.isNeedReward()) {
                    complete = true;
                }

            }
        }

        // Start is ticked when any later step was ticked or the status is Start.
        actionSteps.add(new AdActionStep("Start", complete || (status.isStart() ? true : false)));

        Collections.reverse(actionSteps);

        return actionSteps;
    }

    public boolean needAppAddAPI() {
        return needAppAddAPI;
    }


    public String buttonLabel() {
        return label;
    }


    /**
     * Empty for non-incentive or completed ads. Bonus, Offer and ShareApp as the last step get
     * fixed texts. Other ads get one hint line per known step in list order, then a closing note.
     * For example, "Install,Mission" gives the install hint, the mission hint and the note.
     */
    public String stepDescription() {
        String description = "";
        if (ad.rewardPoint > 0 && !status.isComplete()) {

            StringBuilder sb = new StringBuilder();

            if ("Bonus".equals(lastStep)) {
                sb.append(App.getContext().getString(R.string.get_bonus_here));
            } else if ("Offer".equals(lastStep)) {
                sb.append(App.getContext().getString(R.string.earn_more_cash_here));
            } else if ("ShareApp".equals(lastStep)) {
                sb.append(App.getContext().getString(R.string.share_app_get_cash)).append("\n\n");
                sb.append(App.getContext().getString(R.string.ensure_your_friend_open_the_app_min_1x));
            } else {
                for (String step : steps) {
                    switch (step) {
                        case "Install":
                            sb.append(App.getContext().getString(R.string.complete_installation_within_10)).append("\n");
                            break;
                        case "Mission":
                            sb.append(App.getContext().getString(R.string.complete_mission_within_designated)).append("\n");
                            break;
                        case "Visit":
                            sb.append(App.getContext().getString(R.string.visit_page_immediately)).append("\n");
                            break;
                        case "Watch":
                            sb.append(App.getContext().getString(R.string.charges_may_occur_if_video_play_with_3g)).append("\n");
                            break;
                    }
                }

                sb.append(App.getContext().getString(R.string.no_double_cash_if_you_try_multiple)).append("\n");
            }

            description = sb.toString();
        }

        return description;
    }

    public String statusLabel() {
        String statusLabel = "";
        // Shown only while a rewarded ad is in progress: not None or Late, not complete, reward
        // above zero.
        if (!status.isNone()
                && !status.isComplete()
                && ad.rewardPoint > 0
                ) {

            if (status.isNeedReward()) {
                statusLabel = App.getContext().getString(R.string.step_get_cash);
            } else {

                if (isIncludesInstallMission) { // 설치 포함한 미션
                    // No recorded install time means the install is still being checked. This wins
                    // over any later-step message.
                    if (status.installedTime <= 0) { // 이력 미확인
                        statusLabel = App.getContext().getString(R.string.checking_install);
                        return statusLabel;
                    } else if ("Open".equals(lastStep)) {
                        statusLabel = App.getContext().getString(R.string.checking_open_app);
                        return statusLabel;
                    }
                }

                if ("Signup".equals(lastStep)) {
                    statusLabel = App.getContext().getString(R.string.checking_sign_up);
                } else if ("Mission".equals(lastStep)) {
                    statusLabel = App.getContext().getString(R.string.checking_mission);
                }
            }
        }


        return statusLabel;
    }

    public boolean isCompleted() {
        return status.isComplete();
    }


    public boolean rewardsReceivable() {
        return isRewardable;
    }


    /**
     * True when the ad has an install step and its app is present, whatever the status.
     */
    public boolean openApp() {
        return isIncludesInstallMission && isInstalled;
    }
}
