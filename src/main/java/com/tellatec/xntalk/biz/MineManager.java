/*
 * Declares operations on union account details, login password, union profile fields, legal
 * entities, file upload and employee profile. Each method returns void and takes one request
 * object plus an ActionCallbackListener typed to the matching response, so results reach callers
 * only through the listener. Nothing in the signatures says when the callback fires or on which
 * thread.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

public interface MineManager {
    void getUnionByAccount(UnionGetByAccountRequest request, ActionCallbackListener<UnionGetByAccountResponse> listener);

    /**
     * The parameter is named changeRequest, while every other method names it request or uses the
     * full type name.
     */
    void changeLoginPassword(LoginPasswordChangeRequest changeRequest, ActionCallbackListener<LoginPasswordChangeResponse> listener);

    /**
     * Each update method here and in the next four lines has its own request and response pair, so
     * setting several of these values takes one call per value and delivers one callback per call.
     */
    void updateUnionNickName(UnionUpdateNickNameRequest request, ActionCallbackListener<UnionUpdateNickNameResponse> listener);

    void updateUnionGender(UnionUpdateGenderRequest request, ActionCallbackListener<UnionUpdateGenderResponse> listener);

    void updateUnionBirthDate(UnionUpdateBirthDateRequest request, ActionCallbackListener<UnionUpdateBirthDateResponse> listener);

    void updateUnionMobilePhone(UnionUpdateMobilePhoneRequest request, ActionCallbackListener<UnionUpdateMobilePhoneResponse> listener);

    void updateUnionArea(UnionUpdateAreaRequest request, ActionCallbackListener<UnionUpdateAreaResponse> listener);

    /**
     * getLegalEntity and getLegalEntityByUnion take exactly the same parameter types, so the
     * signatures alone do not show how the two differ.
     */
    void getLegalEntity(LegalEntityGetByUnionIdRequest legalEntityGetByUnionIdRequest, ActionCallbackListener<LegalEntityGetByUnionIdResponse> listener);

    /**
     * Takes the FileUploadRequest and FileUploadResponse pair, despite the update in its name.
     */
    void updateFile(FileUploadRequest request, ActionCallbackListener<FileUploadResponse> listener);

    /**
     * The find, import, create and delete methods use the Legalentity request and response types,
     * while the two getters use the LegalEntity types.
     */
    void findLegalEntity(LegalentityFindRequest request, ActionCallbackListener<LegalentityFindResponse> listener);
    void importLegalEntityList(LegalentityListImportRequest request, ActionCallbackListener<LegalentityListImportResponse> listener);

    void createLegalEntity(LegalentityCreateRequest request, ActionCallbackListener<LegalentityCreateResponse> listener);

    void getEmployeeProfile(EmployeeProfileGetRequest request, ActionCallbackListener<EmployeeProfileGetResponse> listener);

    void deleteLegalEntity(LegalentityDeleteRequest request, ActionCallbackListener<LegalentityDeleteResponse> listener);

    void getLegalEntityByUnion(LegalEntityGetByUnionIdRequest legalEntityGetByUnionIdRequest, ActionCallbackListener<LegalEntityGetByUnionIdResponse> listener);
}
