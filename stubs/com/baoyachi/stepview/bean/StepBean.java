// Stand-in for StepView's StepBean (com.baoyachi.stepview, not served by Maven Central): one step's
// label and state.
package com.baoyachi.stepview.bean;

/** A step of a HorizontalStepView: its name and whether it is undone, current or completed. */
public class StepBean {
    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private final String name;
    private final int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
