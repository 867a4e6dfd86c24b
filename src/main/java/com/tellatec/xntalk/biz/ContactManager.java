package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.request.xntalk.BuddyGetAllListRequest;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.request.xntalk.UnionGetByImIdRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.api.response.xntalk.BuddyGetAllListResponse;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * 联系人操作业务层类
 */
public interface ContactManager {

	/**
	 * 查询当前用户信息
	 */
	public void getUser(UserGetRequest request,
			ActionCallbackListener<UserGetResponse> listener);

	/**
	 * 查询指定用户信息
	 */
	public void getUnion(UnionGetRequest request,
			ActionCallbackListener<UnionGetResponse> listener);

	/**
	 * 查询指定IMID的所有用户信息
	 */
	public void getUnionByImId (UnionGetByImIdRequest request,
			ActionCallbackListener<UnionGetByImIdResponse> listener);

	/**
	 * 查询当前用户好友
	 */
	public void getBuddyAllList(BuddyGetAllListRequest request,
			ActionCallbackListener<BuddyGetAllListResponse> listener);

	/**
	 * 根据USERID查询用户详细信息
	 */
	public void getEmployeeDetail(EmployeeDetailGetRequest request,
			ActionCallbackListener<EmployeeDetailGetResponse> listener);

	/**
	 * 查询单位信息
	 */
	public void queryOrganization(BranchQueryRequest request,
			ActionCallbackListener<BranchQueryResponse> listener);

	/**
	 * 根据关键字搜索当前用户好友
	 */
	public void searchGlobal(GlobalSearchRequest request,
			ActionCallbackListener<GlobalSearchResponse> listener);

	/**
	 * 查找用户的所有关注
	 */
	public void getFollowAllList(FollowGetAllListRequest request,
			ActionCallbackListener<FollowGetAllListResponse> listener);
	
	/**
	 * 删除一个好友
	 */
	public void deleteFollow(FollowDeleteRequest request,
			ActionCallbackListener<FollowDeleteResponse> listener);
	
	/**
	 * 新增一个好友
	 */
	public void createFollow(FollowCreateRequest request,
			ActionCallbackListener<FollowCreateResponse> listener);
	
	/**
	 * 获取联系人详细信息
	 */
	public void findUnion(UnionFindRequest request,
			ActionCallbackListener<UnionFindResponse> listener);

}
