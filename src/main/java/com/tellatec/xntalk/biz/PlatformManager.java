/*
 * Declares the platform operations a caller starts with a typed request object. They cover bulk
 * loads of users, employees, tenants, organizations, positions, jobs and follows, as well as
 * profile lookups, passport and city queries, picture and attachment uploads, and verification
 * codes. Every method returns void, so a result can reach the caller only through the
 * ActionCallbackListener argument, whose type parameter names the response class delivered. Every
 * load method except loadTenant takes no listener, so this interface gives those calls no path to
 * hand a result back.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.AttachmentGetByBizInfoRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadByFileIdRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadRequest;
import com.tellatec.api.request.xntalk.CitySearchRequest;
import com.tellatec.api.request.xntalk.EmployeeGetAllListRequest;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.JobGetAllListRequest;
import com.tellatec.api.request.xntalk.MemberProfileGetRequest;
import com.tellatec.api.request.xntalk.OrganizationGetAllListRequest;
import com.tellatec.api.request.xntalk.PassportGetRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.request.xntalk.PositionGetAllListRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.TestRequest;
import com.tellatec.api.request.xntalk.UserGetAllListRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.AttachmentGetByBizInfoResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadByFileIdResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadResponse;
import com.tellatec.api.response.xntalk.CitySearchResponse;
import com.tellatec.api.response.xntalk.PassportGetResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

import java.util.List;

public interface PlatformManager {
	/**
	 * Takes only the request, so with no listener nothing that is loaded comes back to the caller
	 * through this call.
	 */
	void loadUser(UserGetAllListRequest req);
	void loadEmployee(EmployeeGetAllListRequest req);
	/**
	 * Uses the same request type as getTenantsByUnionId, but hands the listener a List of Tenant
	 * rather than the whole response object.
	 */
	void loadTenant(TenantGetAllListByUnionIdRequest req,ActionCallbackListener<List<Tenant>> listener);
	void loadOrganization(OrganizationGetAllListRequest req);
	void loadPosition(PositionGetAllListRequest req);
	void loadJob(JobGetAllListRequest req);
	void loadFollow(FollowGetAllListRequest req);
	void loadMemberProfile(MemberProfileGetRequest req);
	void loadEmployeeProfile(EmployeeProfileGetRequest req);
	/**
	 * Delivers the complete TenantGetAllListByUnionIdResponse to the listener, whereas loadTenant
	 * yields only the tenant list built from the same kind of request.
	 */
	void getTenantsByUnionId(TenantGetAllListByUnionIdRequest request,ActionCallbackListener<TenantGetAllListByUnionIdResponse> listener);
	 void getPassport(PassportGetRequest request, ActionCallbackListener<PassportGetResponse> listener);
	void searchCity(CitySearchRequest request, ActionCallbackListener<CitySearchResponse> listener);
	void uploadSinglePicture(PictureUploadSingleRequest request,ActionCallbackListener<PictureUploadSingleResponse> listener);
	void uploadAttachment(AttachmentUploadRequest request,ActionCallbackListener<AttachmentUploadResponse> listener);
	/**
	 * The request carries business information, and the listener receives the matching
	 * AttachmentGetByBizInfoResponse for it.
	 */
	void getAttachmentGetByBizInfo(AttachmentGetByBizInfoRequest request,	ActionCallbackListener<AttachmentGetByBizInfoResponse> listener);
	/**
	 * Takes a request keyed by a file id instead of the AttachmentUploadRequest used by
	 * uploadAttachment, and reports through its own response type.
	 */
	void uploadAttachmentByFile(AttachmentUploadByFileIdRequest request,ActionCallbackListener<AttachmentUploadByFileIdResponse> listener);

	/**
	 * Creating and checking a code are separate calls, each with its own request and response
	 * types, so a listener typed for one cannot be passed to the other.
	 */
	void createVeficationCode(VefificationCodeCreateRequest request,ActionCallbackListener<VefificationCodeCreateResponse> listener);
	void checkVeficationCode(VefificationCodeCheckRequest request,ActionCallbackListener<VefificationCodeCheckResponse> listener);

	/**
	 * Keeps the same request-plus-listener shape as the other calls, using TestRequest and
	 * TestResponse.
	 */
	void test(TestRequest request, ActionCallbackListener<TestResponse> listener);
}
