/*
 * Lets the user pick people and departments, then either hands the selection back to the caller or
 * builds a group from it. A TenantSelectFragment is the root of a fragment back stack, and child
 * fragments call back through FragmentCallBack to push or pop levels and to add or remove
 * selections. breadList, the breadcrumb bar, keeps one entry per stacked level. Selected branches
 * and persons live in branchList and personList, and every change recounts the total shown in the
 * text area and on the confirm button. On confirm, selected branches are first expanded into their
 * members by a server call, and then backData acts according to the type extra read in initData.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragmentActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.horizontallistview.HorizontalListView;
import com.tellatec.xntalk.support.widget.horizontallistview.HorizontalListViewAdapter;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.fragment.TenantSelectFragment;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactSelectorActivity extends BaseNetworkFragmentActivity implements FragmentCallBack {
	private static final int LAYOUT_ID = R.layout.activity_select_contact;
	private Context context;
	private HorizontalScrollView scrollViewSelected;
	private FragmentManager manager;
	private FragmentTransaction transaction;
	private Fragment mCurrentFragment;
	private List<String> memberAccounts = new ArrayList<String>();//群成员列表
	private List<Branch> branchList = new ArrayList<Branch>();//已选择的部门列表
	private List<Person> personList = new ArrayList<Person>();//已选择的成员列表
	private HorizontalListViewAdapter horizontalListViewAdapter;//横向LIST适配器
	private List<String> breadList = new ArrayList<String>();//面包屑
	/**
	 * Owner union id read from the unionId extra; it is used as the group owner when a group is
	 * created.
	 */
	private long unioId;
	/**
	 * Only used as the second number in the confirm button label.
	 */
	private int personCount = 199;

	/**
	 * Mode read from the type extra; it decides which extras initData reads and what backData does
	 * with the selection.
	 */
	private int fromTYpe;
	private String groupName;
	/**
	 * Group icon data parsed from the headObj extra; it is only set and read for type 10.
	 */
	private UploadResult uploadResult;

	/**
	 * Intent extra key under which results are returned to the caller.
	 */
	public static final String RESULT_DATA = "RESULT_DATA";

	private View showMorePannel;

	@Bind(R.id.view_commonTitleBar)
	CommonTitleBar viewCommonTitleBar;

	@Bind(R.id.bt_select)
	Button btSelect;

	@Bind(R.id.gv_contact_select_area)
	TextView gvContactSelectArea;

	@Bind(R.id.hlv)
	HorizontalListView hlv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LAYOUT_ID);
		ButterKnife.bind(this);

		context = this;
		doInit(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When only the root fragment is left on the back stack, popping it would empty the
		// content container, so the activity is finished instead.
		if (keyCode == KeyEvent.KEYCODE_BACK && manager.getBackStackEntryCount() == 1) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * 初始化
	 */
	private void doInit(Bundle savedInstanceState) {
		// initView must run first: initData uses the fragment manager that initView stores, and it
		// may call setPerList, which writes to the bound views.
		initView();
		bindEvent();
		initData(savedInstanceState);
	}

	/**
	 * 初始化VIEW
	 */
	private void initView() {
		viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
		viewCommonTitleBar.setTitle(getResources().getString(R.string.choice_member));
		viewCommonTitleBar.setRightSearchVisibility(true);
		viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (personList != null)
					personList.clear();
				if (branchList != null)
					branchList.clear();
				finish();
			}
		});

		viewCommonTitleBar.setRightVisibility(true);
		// The isUnShowAdd extra, false by default, hides the title bar's right-side action.
		isUnShowAdd = getIntent().getBooleanExtra("isUnShowAdd", false);
		if (isUnShowAdd) {
			viewCommonTitleBar.setRightVisibility(false);
		}

		showMorePannel = viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_search);
		showMorePannel.setVisibility(View.GONE);

		manager = getSupportFragmentManager();
		scrollViewSelected = (HorizontalScrollView) findViewById(R.id.view_contact_select_area);
		// personList is still empty at this point, so the button starts disabled with a count of
		// 0.
		setBtSelect(personList.size());
	}

	/**
	 * 绑定事件
	 */
	private void bindEvent() {
		//导航点击事件
		hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (breadList != null && breadList.size() > 1) {
					// Position 0 is the root crumb, and clicking crumb p pops every level above
					// it. With three crumbs and a click on position 0, index = 3 - 0 - 1 = 2, so
					// two fragments are popped and two crumbs removed. With a single crumb there
					// is nothing to pop.
					int index = breadList.size() - position - 1;
					for (int i = 0; i < index; i++) {
						back(null);
						breadList.remove(breadList.size() - 1);
					}
					notifySelectAreaDataSetChanged();
				}
			}
		});

		btSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selected branches are expanded into their members on the server before
				// returning; with no branches, the persons picked so far are used directly.
				if (branchList.size() > 0) {
					UIUtil.showWaitDialog(ContactSelectorActivity.this);
					PersonFindByBranchRequest request = new PersonFindByBranchRequest();
					request.setBranchList(branchList);
					appService.PersonFindByBranch(request, new ActionCallbackListener<PersonFindByBranchResponse>() {
						@Override
						public void onSuccess(PersonFindByBranchResponse data) {
							UIUtil.dismissDlg();
							List<Person> backPersonList = data.getResult();
							if (backPersonList != null && backPersonList.size() > 0) {
								mergePersonList(backPersonList);
							}
							// backData runs even when the server returns no members, so an empty
							// result falls through to its empty-selection toast.
							backData();
						}

						@Override
						public void onFailure(String errorCode, String message) {
							UIUtil.dismissDlg();
							ToastUtils.showToast(context, getResources().getString(R.string.get_member_error));
						}
					});
				} else {
					backData();
				}
			}
		});
	}

	/**
	 * Adds only persons with a positive union id and an activated union that are not already
	 * selected according to List.contains, and marks each added person as checked.
	 */
	private void mergePersonList(List<Person> persons) {
		for (Person person : persons) {
			if (person != null && person.getUnionId() != null && person.getUnionId() > 0 && person.getIsUnionActived()) {
				if (!personList.contains(person)) {
					person.setCheck(true);
					personList.add(person);
				}
			}
		}
	}

	boolean isUnShowAdd;

	/**
	 * Needs at least one selected person, and with none it only shows a toast. unions collects
	 * every union id as a string, while imidList only collects the IM ids that are not null.
	 */
	private void backData() {
		if (personList.size() > 0) {
			ArrayList<String> unions = new ArrayList<String>();
			ArrayList<String> imidList = new ArrayList<String>();
			for (Person person : personList) {
				unions.add(String.valueOf(person.getUnionId()));

				if (person.getImId() != null) {
					imidList.add(person.getImId());
				}
			}
			if (fromTYpe == 6) {
				// Creating the group needs between 2 and 200 selected persons inclusive; otherwise
				// only a tip toast is shown.
				if (personList.size() >= 2 && personList.size() <= 200) {
					//创建群组
					UIUtil.showWaitDialog(this);
					if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
						// The group name is each selected name followed by the separator
						// character, with the current user's nickname appended last.
						StringBuffer stringBuffer = new StringBuffer();
						for (Person person :
								personList) {
							stringBuffer.append(person.getName() + "、");
						}
						Union union = UnionTask.getInstance().get();
						stringBuffer.append(union.getNickName());
						GroupCreateRequest request = new GroupCreateRequest();
						request.setOwnerUnionId(unioId);
						request.setOwnerUnionName(union.getName());
						request.setName(stringBuffer.toString());
						request.setGroupMemberUnionIds(unions);
						appService.createGroup(request, new ActionCallbackListener<GroupCreateResponse>() {
							@Override
							public void onSuccess(GroupCreateResponse data) {
								UIUtil.dismissDlg();
								// A positive id broadcasts finish_activitys and opens the new team
								// session; a non-positive id dismisses the dialog but leaves the
								// activity open.
								if (data.getId() > 0) {
									Intent intent = new Intent();
									intent.setAction("finish_activitys");
									appContext.sendBroadcast(intent);
									SessionHelper.startTeamSession(ContactSelectorActivity.this, String.valueOf(data.getId()), stringBuffer.toString());
									finish();
								}
							}

							@Override
							public void onFailure(String errorCode, String message) {
								UIUtil.dismissDlg();
								// On failure the activity closes and the server's message is
								// shown.
								finish();
								ToastUtils.showToast(appContext, message);
							}
						});
					} else {
						//无网络
						UIUtil.dismissDlg();
						ToastUtils.showToast(this, R.string.network_is_not_available);
					}
				} else {
					ToastUtils.showToast(this, R.string.create_group_more_then_tip);
				}
			} else if (fromTYpe == 7) {
				// Returns only the IM ids, so persons without one are left out.
				Intent intent = new Intent();
				intent.putStringArrayListExtra(RESULT_DATA, imidList);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (fromTYpe == 8) {
				Intent intent = new Intent();
				// Types 8 and 9 both return the whole selection as a JSON array of Person.
				intent.putExtra(RESULT_DATA, JSON.toJSONString(personList));
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (fromTYpe == 9) {
				Intent intent = new Intent();
				intent.putExtra(RESULT_DATA, JSON.toJSONString(personList));
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (fromTYpe == 10) {
				//创建公开组织
				if (personList.size() >= 2 && personList.size() <= 200) {
					UIUtil.showWaitDialog(this);
					GroupCreateRequest request = new GroupCreateRequest();
					request.setType("tenant");
					request.setTenantId(SysConstant.IS_NEED_TENANT_ID);
					request.setOwnerUnionId(unioId);
					request.setOwnerUnionName(UnionTask.getInstance().get().getName());
					request.setName(groupName);
					request.setIconUrl(uploadResult.getUrl());
					request.setIcon(uploadResult.getId());
					request.setGroupMemberUnionIds(unions);
					appService.createGroup(request, new ActionCallbackListener<GroupCreateResponse>() {
						@Override
						public void onSuccess(GroupCreateResponse data) {
							UIUtil.dismissDlg();
							if (data.getId() > 0) {
								Intent intent = new Intent();
								intent.setAction("finish_activitys");
								appContext.sendBroadcast(intent);
								SessionHelper.startTeamSession(ContactSelectorActivity.this, String.valueOf(data.getId()), groupName);
								finish();
							}
						}

						@Override
						public void onFailure(String errorCode, String message) {
							UIUtil.dismissDlg();
							finish();
							ToastUtils.showToast(appContext, message);
						}
					});
				} else {
					ToastUtils.showToast(this, R.string.create_group_more_then_tip);
				}
			}
		} else {
			ToastUtils.showToast(this, R.string.select_group_member);
		}
	}

	/**
	 * 初始化显示内容
	 */
	private void initData(Bundle savedInstanceState) {

		// The launching intent must carry extras; unionId and type read as 0 when absent.
		unioId = getIntent().getExtras().getLong("unionId");
		fromTYpe = getIntent().getExtras().getInt("type");
		// Existing member accounts are read for types 6, 7 and 9 and exposed to the fragments
		// through getMemberAccounts.
		if (fromTYpe == 7 || fromTYpe == 9 || fromTYpe == 6) {
			memberAccounts = JSON.parseArray(getIntent().getExtras().getString("memberAccounts"), String.class);
		}
		if (fromTYpe == 8) {
			// Type 8 starts with the previously chosen receivers preselected, and a null parse
			// result is replaced by an empty list.
			personList = JSON.parseArray(getIntent().getExtras().getString("recivers"), Person.class);
			if (personList == null) {
				personList = new ArrayList<Person>();
			}
			setBtSelect(personList == null ? 0 : personList.size());
		}

		if (fromTYpe == 10) {
			groupName = getIntent().getExtras().getString("groupname");
			uploadResult = JSON.parseObject(getIntent().getExtras().getString("headObj"), UploadResult.class);
		}
		// The first crumb is the root level and pairs with the root fragment added below.
		breadList.add(getResources().getString(R.string.contact_enterprise_name));
		horizontalListViewAdapter = new HorizontalListViewAdapter(context, breadList);
		hlv.setAdapter(horizontalListViewAdapter);
		transaction = manager.beginTransaction();
		TenantSelectFragment mainFragment = new TenantSelectFragment();
		transaction.add(R.id.ll_fragment_content, mainFragment, "center");
		transaction.addToBackStack(null);
		// The root fragment is put on the back stack as well, so the stack depth matches the size
		// of breadList.
		transaction.commitAllowingStateLoss();
		mCurrentFragment = mainFragment;
		// An imId extra preselects that user: the union is looked up, wrapped in a Person and
		// passed through setPerList as an add or a remove depending on its check flag.
		if (getIntent().getStringExtra("imId") != null) {
			UnionGetByImIdResponse unionGetByImIdResponse = appService.getUnionByImIdBlock(getIntent().getStringExtra("imId"));
			if (unionGetByImIdResponse.getUnion() != null) {
				Person person = new Person();
				person.setImId(unionGetByImIdResponse.getUnion().getImId());
				person.setName(unionGetByImIdResponse.getUnion().getNickName());
				person.setUnionId(unionGetByImIdResponse.getUnion().getId());
				Bundle bundle = new Bundle();
				if (person.isCheck()) {
					bundle.putBoolean("add", false);
					person.setCheck(false);
				} else {
					bundle.putBoolean("add", true);
					person.setCheck(true);
				}
				bundle.putString("selectID", JSON.toJSONString(person));
				setPerList(bundle);
			}
		}

	}

	@Override
	public void switchFragment(Fragment fragment, Bundle bundle) {
		// Pushes a crumb named by the breadName argument, in step with the back stack entry added
		// below.
		breadList.add(bundle.getString("breadName"));
		notifySelectAreaDataSetChanged();
		fragment.setArguments(bundle);
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.push_right_in,
				R.anim.push_left_out);
		fragmentTransaction.replace(R.id.ll_fragment_content, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		mCurrentFragment = fragment;
	}

	@Override
	public void back(Bundle arg) {
		// Pops one level without touching breadList; callers such as the breadcrumb click remove
		// the crumb themselves.
		manager.popBackStack();
		manager.beginTransaction().setCustomAnimations(R.anim.push_left_in,
				R.anim.push_right_out);
	}

	@Override
	public List<String> getMemberAccounts() {
		return memberAccounts;
	}

	@Override
	public List<Branch> getSelectOrgList() {
		return branchList;
	}

	@Override
	public void setOrgList(Bundle bundle) {
		// The bundle carries an add flag and the branch as JSON under selectOrg; a removal matches
		// by branch id.
		boolean isAdd = bundle.getBoolean("add");
		Branch branch = JSON.parseObject(bundle.getString("selectOrg"), Branch.class);
		if (isAdd) {
			branchList.add(branch);
		} else {
			removeOrg(branch);
		}
		setSelectedText();
	}


	@Override
	public void setAllOrgList(List<Branch> branches) {
		// Adds each branch not already present according to List.contains, so repeated calls do
		// not duplicate entries.
		for (Branch branch : branches) {
			if (!branchList.contains(branch))
				branchList.add(branch);
		}
		setSelectedText();
	}

	@Override
	public void setPerList(Bundle arg) {
		// Adds are appended without a duplicate check, and removals match by union id.
		boolean isAdd = arg.getBoolean("add");
		Person person = JSON.parseObject(arg.getString("selectID"), Person.class);
		if (isAdd) {
			person.setCheck(true);
			personList.add(person);
		} else {
			removePer(person);
		}
		setSelectedText();
	}

	@Override
	public void setPersonList(List<Person> persons) {
		for (Person person : persons) {
			// Skips persons without a positive union id, and also the current user, whose id is
			// read from shared preferences with 0 as the default.
			if (person.getUnionId() != null && person.getUnionId() > 0 && person.getUnionId().longValue() != SharedPreferenceUtils.getValue(appContext, "unionId", Long.valueOf(0)).longValue()) {
				if (!personList.contains(person)) {
					person.setCheck(true);
					personList.add(person);
				}
			}
		}
		setSelectedText();
	}

	@Override
	public void deletePersonList(List<Person> persons) {
		for (Person person : persons) {
			// Persons with a null union id are skipped, because removePer compares union ids.
			if (person.getUnionId() != null && personList.contains(person))
				removePer(person);
		}
		setSelectedText();
	}

	@Override
	public void deleteBranchList(List<Branch> branches) {
		for (Branch branch : branches) {
			if (branchList.contains(branch))
				removeOrg(branch);
		}
		setSelectedText();
	}

	@Override
	public List<Person> getSelectPersonList() {
		return personList;
	}

	/**
	 * 刷新选中的视图
	 */
	private void notifySelectAreaDataSetChanged() {
		horizontalListViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 移除部门
	 */
	public void removeOrg(Branch org) {
		if (org != null) {
			for (Iterator<Branch> iterator = branchList.iterator(); iterator.hasNext(); ) {
				Branch branch = iterator.next();
				// Removes every entry with the same id, not just the first; both the entries and
				// org must have non-null ids.
				if (branch != null && branch.getId().longValue() == org.getId().longValue()) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * 移除人员
	 */
	public void removePer(Person person) {
		if (person != null) {
			for (Iterator<Person> iterator = personList.iterator(); iterator.hasNext(); ) {
				Person p = iterator.next();
				// Compares by union id and removes every match.
				if (p != null && p.getUnionId().longValue() == person.getUnionId().longValue()) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Label for a persons-only selection; the same number also drives the confirm button.
	 */
	public void setSelectedText(int person) {
		gvContactSelectArea.setText(getString(R.string.xn_group_selected_number, person));
		setBtSelect(person);
	}

	/**
	 * person is the combined count and branch the number of selected branches.
	 */
	public void setSelectedIncludeOrganizationText(int person, int branch) {
		gvContactSelectArea.setText(getString(R.string.xn_group_selected_number_include_organization, person, branch));
		setBtSelect(person);
	}

	/**
	 * Enables the button only for a positive count; the label shows the count and personCount, for
	 * example 3 and 199.
	 */
	private void setBtSelect(int count) {
		if (count > 0) {
			btSelect.setEnabled(true);
			btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_true_bg));
			btSelect.setTextColor(getResources().getColor(R.color.white));
		} else {
			btSelect.setEnabled(false);
			btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_flase_bg));
			btSelect.setTextColor(getResources().getColor(R.color.gray));
		}

		btSelect.setText(getString(R.string.xn_group_selected_bt, count, personCount));
	}

	private void setSelectedText() {
		// The total is the number of selected persons plus each branch's member count. With
		// branches counting 5 and 3 and one selected person, the label shows 9 people and 2
		// branches.
		int num = 0;
		if (getSelectOrgList() != null && getSelectOrgList().size() > 0) {
			KLog.e("System.out", JSON.toJSONString(getSelectOrgList()));
			for (Branch branch : getSelectOrgList()) {
				num += (int) branch.getCount().longValue();
			}
			KLog.e("System.out", String.valueOf(num));
			KLog.e("System.out", String.valueOf(getSelectPersonList().size() + num));
			setSelectedIncludeOrganizationText(getSelectPersonList().size() + num, getSelectOrgList().size());
		} else {
			setSelectedText(getSelectPersonList().size());
		}
	}


	@Override
	public void onBackPressed() {
		// Pops a level and its crumb together; at the root crumb the activity closes.
		if (breadList.size() > 1) {
			breadList.remove(breadList.size() - 1);
			notifySelectAreaDataSetChanged();
			manager.popBackStack();
			manager.beginTransaction().setCustomAnimations(R.anim.push_left_in,
					R.anim.push_right_out);
		} else
			this.finish();
	}


}
