/*
 * Callbacks through which the selector fragments drive their host: pushing and popping fragment
 * levels, reading member accounts and current selections, and adding or removing branches and
 * persons, one at a time through bundles or in bulk through lists.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;

import java.util.List;

public interface FragmentCallBack {
    public void switchFragment(Fragment fromFragment, Bundle bundle);
    public void back(Bundle arg);
    public List<String> getMemberAccounts();
    public List<Branch> getSelectOrgList();
    public void setOrgList(Bundle bundle);
    public void setAllOrgList(List<Branch> branches);
    public void setPerList(Bundle arg);
    public void setPersonList(List<Person> persons);
    public void deletePersonList(List<Person> persons);
    public void deleteBranchList(List<Branch> branches);
    public List<Person> getSelectPersonList();
}
