/*
 * New-buddy message payload holding a buddy ID and a Union object, both null until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

public class MsgNewBuddy extends XiniuDomain{

    private Long buddyId;

    private Union union;

    public Long  getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(Long buddyId) {
        this.buddyId = buddyId;
    }

    public Union getUnion() {
        return union;
    }

    public void setUnion(Union union) {
        this.union = union;
    }

}
