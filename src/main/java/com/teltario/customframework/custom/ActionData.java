package com.teltario.customframework.custom;

/**
 * Entity for table "ACTION_DATA": an action the user can unlock.
 */
public class ActionData {

    private Long id;
    private String actionName;
    private boolean isUnlocked;
    private int action;

    public ActionData(Long id, String actionName, boolean isUnlocked, int action) {
        this.id = id;
        this.actionName = actionName;
        this.isUnlocked = isUnlocked;
        this.action = action;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionName() {
        return this.actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public boolean getIsUnlocked() {
        return this.isUnlocked;
    }

    public void setIsUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public int getAction() {
        return this.action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
