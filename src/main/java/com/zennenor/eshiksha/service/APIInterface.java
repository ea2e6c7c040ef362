/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method pairs an HTTP verb and
 * a path with a decoded return type, and a Retrofit instance built elsewhere turns it into a
 * client whose Call objects the caller runs with execute or enqueue. Most methods take the access
 * token as an Authorization header string, and that string is sent verbatim. The login, OTP,
 * password-reset, version, on-premise, captcha and SSO calls declare no such header, so they can
 * run before a token exists. Paths written with a leading slash resolve against the host root, and
 * the others resolve under the base URL's path.
 */
package com.zennenor.eshiksha.service;

import com.zennenor.eshiksha.model.AddJobRole;
import com.zennenor.eshiksha.model.CertificateDownloadModule;
import com.zennenor.eshiksha.model.CertificateResponseModel;
import com.zennenor.eshiksha.model.CompetencyskillArray;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.EnrollmentRequestResponseModel;
import com.zennenor.eshiksha.model.LearningModuleList;
import com.zennenor.eshiksha.model.MasterTestModel;
import com.zennenor.eshiksha.model.ModelAdaptiveHeader;
import com.zennenor.eshiksha.model.ModelAdaptiveQuestion;
import com.zennenor.eshiksha.model.ModelAdditioalResources;
import com.zennenor.eshiksha.model.ModelAlisonCategories;
import com.zennenor.eshiksha.model.ModelAlisonCatelogCourses;
import com.zennenor.eshiksha.model.ModelAlisonCourseDetails;
import com.zennenor.eshiksha.model.ModelAlisonLMSCourseDetails;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.model.ModelAssessmentHeader;
import com.zennenor.eshiksha.model.ModelAssessmentQuestions;
import com.zennenor.eshiksha.model.ModelAssessmentResultConfigurations;
import com.zennenor.eshiksha.model.ModelAssessmentReview;
import com.zennenor.eshiksha.model.ModelAssignSubmitResponse;
import com.zennenor.eshiksha.model.ModelAssignmentDetail;
import com.zennenor.eshiksha.model.ModelAssignmentResponse;
import com.zennenor.eshiksha.model.ModelAttendanceCalender;
import com.zennenor.eshiksha.model.ModelAuthenticateOTP;
import com.zennenor.eshiksha.model.ModelBannerPaths;
import com.zennenor.eshiksha.model.ModelBlobStorageStatus;
import com.zennenor.eshiksha.model.ModelBookmarkingData;
import com.zennenor.eshiksha.model.ModelBulkManagerEvaluationDetails;
import com.zennenor.eshiksha.model.ModelCalenderEvents;
import com.zennenor.eshiksha.model.ModelCalenderOrgRequestBody;
import com.zennenor.eshiksha.model.ModelCalenderRequestBody;
import com.zennenor.eshiksha.model.ModelCentralLibrary;
import com.zennenor.eshiksha.model.ModelCentralLibraryCategory;
import com.zennenor.eshiksha.model.ModelChangePassResponse;
import com.zennenor.eshiksha.model.ModelChangePassword;
import com.zennenor.eshiksha.model.ModelCheckAssignmentRequest;
import com.zennenor.eshiksha.model.ModelCompetencyMaster;
import com.zennenor.eshiksha.model.ModelCompetencyMasterList;
import com.zennenor.eshiksha.model.ModelContentCompletion;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCoursePreReqData;
import com.zennenor.eshiksha.model.ModelCourseRequested;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;
import com.zennenor.eshiksha.model.ModelDashboardConfiguration;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansMainResponse;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansRequest;
import com.zennenor.eshiksha.model.ModelDiscussionForum;
import com.zennenor.eshiksha.model.ModelDiscussionNew;
import com.zennenor.eshiksha.model.ModelEnrollmentRequest;
import com.zennenor.eshiksha.model.ModelEvalQuesMaster;
import com.zennenor.eshiksha.model.ModelEvalStoreInfo;
import com.zennenor.eshiksha.model.ModelExpiredCoursesResponse;
import com.zennenor.eshiksha.model.ModelExternalResponse;
import com.zennenor.eshiksha.model.ModelFeedCommentRequest;
import com.zennenor.eshiksha.model.ModelFeedCommentsDetails;
import com.zennenor.eshiksha.model.ModelFeedbackDevSubmit;
import com.zennenor.eshiksha.model.ModelFeedbackQuestion;
import com.zennenor.eshiksha.model.ModelFeedbackSubmit;
import com.zennenor.eshiksha.model.ModelForgotPassword;
import com.zennenor.eshiksha.model.ModelForgotPasswordRequest;
import com.zennenor.eshiksha.model.ModelGamificationVersions;
import com.zennenor.eshiksha.model.ModelGetMultiLangModule;
import com.zennenor.eshiksha.model.ModelGetProFabProductAnalytics;
import com.zennenor.eshiksha.model.ModelGetRankings;
import com.zennenor.eshiksha.model.ModelILTInfo;
import com.zennenor.eshiksha.model.ModelILTSchedule;
import com.zennenor.eshiksha.model.ModelInterestingArticle;
import com.zennenor.eshiksha.model.ModelInterestingArticleTopics;
import com.zennenor.eshiksha.model.ModelIsTermsAndPassword;
import com.zennenor.eshiksha.model.ModelJobAidRole;
import com.zennenor.eshiksha.model.ModelJobResponsibilities;
import com.zennenor.eshiksha.model.ModelJobRoleType;
import com.zennenor.eshiksha.model.ModelKeyResultArea;
import com.zennenor.eshiksha.model.ModelLCP;
import com.zennenor.eshiksha.model.ModelLCPList;
import com.zennenor.eshiksha.model.ModelLCPTCP;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.model.ModelLeaderBoardRequest;
import com.zennenor.eshiksha.model.ModelLikeFeedResponse;
import com.zennenor.eshiksha.model.ModelLoginRequest;
import com.zennenor.eshiksha.model.ModelLoginResponse;
import com.zennenor.eshiksha.model.ModelManagerDashboard;
import com.zennenor.eshiksha.model.ModelManagerDashboardPercentageRequest;
import com.zennenor.eshiksha.model.ModelManagerDashboardRequest;
import com.zennenor.eshiksha.model.ModelManagerEvaluation;
import com.zennenor.eshiksha.model.ModelManagerEvaluationCourses;
import com.zennenor.eshiksha.model.ModelMediaEvent;
import com.zennenor.eshiksha.model.ModelMediaEventResponse;
import com.zennenor.eshiksha.model.ModelMediaLibrary;
import com.zennenor.eshiksha.model.ModelMediaLibraryImage;
import com.zennenor.eshiksha.model.ModelMediaRequest;
import com.zennenor.eshiksha.model.ModelMediaSearchResponse;
import com.zennenor.eshiksha.model.ModelMobilePermissions;
import com.zennenor.eshiksha.model.ModelMySuggestion;
import com.zennenor.eshiksha.model.ModelMyTeam;
import com.zennenor.eshiksha.model.ModelMyTeamMembersInfo;
import com.zennenor.eshiksha.model.ModelNestedSurveyOptions;
import com.zennenor.eshiksha.model.ModelNestedSurveyQuestion;
import com.zennenor.eshiksha.model.ModelNewPassword;
import com.zennenor.eshiksha.model.ModelNewPasswordResponse;
import com.zennenor.eshiksha.model.ModelNewsUpdate;
import com.zennenor.eshiksha.model.ModelNotification;
import com.zennenor.eshiksha.model.ModelOnPremiseFlag;
import com.zennenor.eshiksha.model.ModelOpenAiQuestions;
import com.zennenor.eshiksha.model.ModelOpinionPoll;
import com.zennenor.eshiksha.model.ModelOpinionPollSubmit;
import com.zennenor.eshiksha.model.ModelOrgAcademy;
import com.zennenor.eshiksha.model.ModelOrganizationData;
import com.zennenor.eshiksha.model.ModelOrganizationDetails;
import com.zennenor.eshiksha.model.ModelPictureUpload;
import com.zennenor.eshiksha.model.ModelPolicyDocuments;
import com.zennenor.eshiksha.model.ModelPollSubmitResponse;
import com.zennenor.eshiksha.model.ModelPollTotal;
import com.zennenor.eshiksha.model.ModelPostAssessmentResponse;
import com.zennenor.eshiksha.model.ModelPostAssessmentResponseManager;
import com.zennenor.eshiksha.model.ModelPostAttendance;
import com.zennenor.eshiksha.model.ModelPostAvailability;
import com.zennenor.eshiksha.model.ModelPostEvalResponse;
import com.zennenor.eshiksha.model.ModelPostRating;
import com.zennenor.eshiksha.model.ModelPostRequest;
import com.zennenor.eshiksha.model.ModelPreReqStatus;
import com.zennenor.eshiksha.model.ModelProcessEvalHeader;
import com.zennenor.eshiksha.model.ModelProcessEvalInfo;
import com.zennenor.eshiksha.model.ModelProductAdvantage;
import com.zennenor.eshiksha.model.ModelProductBenifits;
import com.zennenor.eshiksha.model.ModelProductFeature;
import com.zennenor.eshiksha.model.ModelProfabImages;
import com.zennenor.eshiksha.model.ModelProfabProducts;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelProfileRequest;
import com.zennenor.eshiksha.model.ModelProfrabCategories;
import com.zennenor.eshiksha.model.ModelPublication;
import com.zennenor.eshiksha.model.ModelQuizAnswersMaster;
import com.zennenor.eshiksha.model.ModelQuizCorner;
import com.zennenor.eshiksha.model.ModelQuizMaster;
import com.zennenor.eshiksha.model.ModelRatingNReviewMaster;
import com.zennenor.eshiksha.model.ModelRequestCreateCaptcha;
import com.zennenor.eshiksha.model.ModelRequestForCourse;
import com.zennenor.eshiksha.model.ModelRequestGetContentPath;
import com.zennenor.eshiksha.model.ModelRequestManagerEvalCourses;
import com.zennenor.eshiksha.model.ModelRequestNestedSurvey;
import com.zennenor.eshiksha.model.ModelRequestNotification;
import com.zennenor.eshiksha.model.ModelResendOTPData;
import com.zennenor.eshiksha.model.ModelReview;
import com.zennenor.eshiksha.model.ModelReviewQuizAnswers;
import com.zennenor.eshiksha.model.ModelRewardList;
import com.zennenor.eshiksha.model.ModelRewardPointDetails;
import com.zennenor.eshiksha.model.ModelSchedule;
import com.zennenor.eshiksha.model.ModelScheduleByID;
import com.zennenor.eshiksha.model.ModelScheduleILTRequest;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.zennenor.eshiksha.model.ModelSearchLeaderboard;
import com.zennenor.eshiksha.model.ModelSearchLeaderboardResponse;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.model.ModelSocialMediaContent;
import com.zennenor.eshiksha.model.ModelStartAssessment;
import com.zennenor.eshiksha.model.ModelStatusCodeResult;
import com.zennenor.eshiksha.model.ModelSubmitAdaptiveAssessment;
import com.zennenor.eshiksha.model.ModelSubmitAssessment;
import com.zennenor.eshiksha.model.ModelSubmitEvaluation;
import com.zennenor.eshiksha.model.ModelSuggestionFileUpload;
import com.zennenor.eshiksha.model.ModelSupervisorDetails;
import com.zennenor.eshiksha.model.ModelSurvey;
import com.zennenor.eshiksha.model.ModelSurveyQuestion;
import com.zennenor.eshiksha.model.ModelSurveyQuestionWiseGrapth;
import com.zennenor.eshiksha.model.ModelSurveySubmitRequest;
import com.zennenor.eshiksha.model.ModelSurveySubmitResponse;
import com.zennenor.eshiksha.model.ModelTCPHeader;
import com.zennenor.eshiksha.model.ModelTCPResponse;
import com.zennenor.eshiksha.model.ModelTNICourseDetails;
import com.zennenor.eshiksha.model.ModelTODOObject;
import com.zennenor.eshiksha.model.ModelTeamMebersRequest;
import com.zennenor.eshiksha.model.ModelTerms;
import com.zennenor.eshiksha.model.ModelTermsAndConditionsResponse;
import com.zennenor.eshiksha.model.ModelTniCategories;
import com.zennenor.eshiksha.model.ModelTniEnrollment;
import com.zennenor.eshiksha.model.ModelTniSupervisor;
import com.zennenor.eshiksha.model.ModelTopicList;
import com.zennenor.eshiksha.model.ModelUUID;
import com.zennenor.eshiksha.model.ModelUserCourse;
import com.zennenor.eshiksha.model.ModelUserCourseRequest;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.model.ModelUserJobRoles;
import com.zennenor.eshiksha.model.ModelUserProgress;
import com.zennenor.eshiksha.model.ModelUserProgressRequest;
import com.zennenor.eshiksha.model.ModelVerifyOTP;
import com.zennenor.eshiksha.model.ModelVersionHistory;
import com.zennenor.eshiksha.model.ModelWallFeedDetails;
import com.zennenor.eshiksha.model.ModeliltAttendanceStatus;
import com.zennenor.eshiksha.model.ModuleAuthoringDetails;
import com.zennenor.eshiksha.model.ResponseGetSSOUser;
import com.zennenor.eshiksha.offline.models.CourseValues;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIInterface {
    /**
     * The credentials go out as an application/x-www-form-urlencoded body, the shape an OAuth 2.0
     * token endpoint reads. A String field passed as null is left out of the form rather than sent
     * empty. The int flags are written as decimal text, so loggedInWeb 1 and saml 0 become
     * loggedInWeb=1&saml=0.
     */
    @POST("connect/token")
    @FormUrlEncoded
    Call<ModelLoginResponse> getLoginToken(@Field("username") String username,
                                           @Field("password") String password,
                                           @Field("display") String display,
                                           @Field("grant_type") String grant_type,
                                           @Field("IMEI") String imei,
                                           @Field("loggedInWeb") int loggedInWeb,
                                           @Field("saml") int saml,
                                           @Field("fcmtoken") String fcmToken,
                                           @Field("otp") String otp);

    //----------------------------------SBIL-----------------------------------------------------
    @POST("connect/token")
    @FormUrlEncoded
    Call<ModelLoginResponse> getLoginTokenSBIL(@Field("username") String username,
                                               @Field("password") String password,
                                               @Field("display") String display,
                                               @Field("grant_type") String grant_type,
                                               @Field("IMEI") String imei,
                                               @Field("loggedInWeb") int loggedInWeb,
                                               @Field("Captcha") String captcha);

    /**
     * The org code is URL-encoded into a single path segment, so a value such as "A B" goes out as
     * A%20B. A null code makes Retrofit throw IllegalArgumentException when the call is run, and
     * no request is sent.
     */
    @GET("api/v1/AccountConfiguration/IsOnPremise/{ORGCode}")
    Call<ModelOnPremiseFlag> getOnPremiseFlag(@Path("ORGCode") String orgCode);
    //-------------------------------------------------------------------------------------------

    @POST("connect/token")
    Call<ModelLoginResponse> getLoginTokenWithPayload(@Body ModelLoginRequest modelLoginRequest);

    /**
     * No Authorization header is declared, so this works before login. The converter serializes
     * the ModelAuthenticateOTP body, and a null body throws IllegalArgumentException instead of
     * sending an empty request.
     */
    @POST("api/v1/user/GetAuthenticationOTP")
    Call<Boolean> getAuthenticationOTP(@Body ModelAuthenticateOTP authenticateOTP);

    /**
     * The leading slash roots this path at the host. With a base URL whose path is /lms/, it
     * resolves to /api/v1/... and drops /lms/. The three ints fill the path in order: authoring
     * 12, page 3, start 1 gives .../GetDetailsByAuthoringId/12/3/1.
     */
    @GET("/api/v1/AuthoringMaster/GetDetailsByAuthoringId/{AuthoringId}/{PageNo}/{StartPage}")
    Call<List<ModuleAuthoringDetails>> getAuthoringDetail(@Header("Authorization") String token, @Path("AuthoringId") int authoringId, @Path("PageNo") int PageNo, @Path("StartPage") int startPage);

    /**
     * Decodes into the same ModelMobilePermissions list as getUserPermissions but reads the
     * User/GetMobilePermissions path. If the token string is null, Retrofit omits the header, and
     * the server sees an unauthenticated request.
     */
    @GET("api/v1/User/GetMobilePermissions")
    Call<List<ModelMobilePermissions>> getMobilePermissions(@Header("Authorization") String token);

    /**
     * Same list type as getMobilePermissions, read from the rolepermission controller instead, so
     * either result can feed code that consumes that list.
     */
    @GET("api/v1/rolepermission/GetUserPermissions")
    Call<List<ModelMobilePermissions>> getUserPermissions(@Header("Authorization") String token);

    /**
     * Both trailing segments are literal text in the annotation, so only the token varies between
     * requests. Changing them means editing the path itself.
     */
    @GET("api/v1/GamificationMobilePackage/1/2")
    Call<List<ModelGamificationVersions>> getGamificationVersionList(@Header("Authorization") String token);

    /**
     * One of several ConfigurableParameters/GetValue lookups whose parameter name is fixed in the
     * path. Each decodes into its own model, and the leading slash roots this one at the host.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/AttendanceOnCurrentDate")
    Call<ModeliltAttendanceStatus> getConfigIltAttendanceStatus(@Header("Authorization") String token);

    /**
     * Returns every configurable parameter in one list, whereas the GetValue lookups each fetch a
     * single named value.
     */
    @GET("/api/v1/ConfigurableParameters")
    Call<List<ModelApplicationConfiguraion>> getApplicationConfigurableStatus(@Header("Authorization") String token);

    /**
     * Decodes into ModelBlobStorageStatus, the same model used for the SHOW_EXTERNAL_COURSES and
     * Enable_BlobStorage lookups, so one response shape carries several separate flags.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/ShowAssessmentPercentage")
    Call<ModelBlobStorageStatus> getAssessmentPercentageStatus(@Header("Authorization") String token);

    /**
     * Written without a leading slash, so unlike the sibling GetValue lookups it resolves under
     * the base URL's path.
     */
    @GET("api/v1/ConfigurableParameters/GetValue/COURSE_ENROLL")
    Call<CourseEnrollModule> getCourseEnrollConfiguration(@Header("Authorization") String token);

    /**
     * Depends only on the token header and returns a single ModelDashboardConfiguration object
     * rather than a list.
     */
    @GET("api/v1/User/GetUserDashboardConfiguration")
    Call<ModelDashboardConfiguration> getDashboardConfig(@Header("Authorization") String token);

    //---------------------------------------------------------------------------------------------
    @POST("api/v1/user/ForgotPasswordotp")
    Call<Boolean> verifyOTP(@Body ModelVerifyOTP verifyOTP);

    /**
     * Belongs with verifyOTP and forgotPassword, none of which carries a token. The body must be
     * non-null, or Retrofit throws before sending.
     */
    @POST("api/v1/user/NewPassword")
    Call<ModelNewPasswordResponse> createNewPassword(@Body ModelNewPassword newPassword);

    /**
     * Like the other reset calls, the request model is serialized by the converter as the whole
     * body, and the reply decodes into ModelForgotPassword.
     */
    @POST("api/v1/user/ForgotPassword")
    Call<ModelForgotPassword> forgotPassword(@Body ModelForgotPasswordRequest forgotPassword);
    //---------------------------------------------------------------------------------------------

    @GET("api/v1/Version/GetAndroidVersion/true")
    Call<ModelVersionHistory> getLatestVersion();

    /**
     * Adds the org code as the last path segment, URL-encoded. The older getLatestVersion has no
     * parameters at all, and its true flag is literal.
     */
    @GET("api/v1/Version/GetAndroidVersionV2/true/{OrgCode}")
    Call<ModelVersionHistory> getLatestVersionNew(@Path("OrgCode") String OrgCode);

    /**
     * Token-only GET; the status model comes back as one decoded object.
     */
    @GET("api/v1/user/GetStatusCodeResult")
    Call<ModelStatusCodeResult> getStatusCode(@Header("Authorization") String token);

    /**
     * Returns the signed-in user's profile into ModelProfile, the same type getUserByID fills for
     * another user.
     */
    @GET("api/v1/user/GetUserProfile")
    Call<ModelProfile> getUserDetails(@Header("Authorization") String token);

    @GET
    Call<List<ModelCourseDetails>> getCourses(@Header("Authorization") String token, @Url String Url);

    /**
     * The filter lives in the POST body rather than the path, so a null request model throws
     * instead of fetching everything.
     */
    @POST("api/v1/mycourses/GetAllUserCourses")
    Call<List<ModelUserCourse>> getUserCourses(@Header("Authorization") String token, @Body ModelUserCourseRequest modelUserCourseRequest);

    /**
     * The int CourseID becomes its decimal text in the path, e.g. 42 gives .../Getmodule/42, and
     * the reply decodes into one ModelCourseDetails.
     */
    @GET("api/v1/mycourses/Getmodule/{CourseID}")
    Call<ModelCourseDetails> getCourseModules(@Header("Authorization") String token, @Path("CourseID") int CourseID);

    /**
     * Only id varies. The five null segments and the false are literal text, so id 7 requests
     * .../GetUserCoursesCount/7/null/null/null/null/null/false.
     */
    @GET("api/v1/myCourses/GetUserCoursesCount/{id}/null/null/null/null/null/false")
    Call<Integer> getUserCoursesCount(@Header("Authorization") String token, @Path("id") int id);

    @POST("api/v1/MyCourses/RefreshCourseProgressStatus")
    Call<ModelUserProgress> getRefreshedChartStatus(@Header("Authorization") String token);

    /**
     * Same ModelUserProgress shape as getRefreshedChartStatus, but this GET only reads the counts,
     * while the POST targets the refresh endpoint.
     */
    @GET("api/v1/mycourses/GetUserProgressStatusCount")
    Call<ModelUserProgress> getUserProgress(@Header("Authorization") String token);

    /**
     * Token-only GET of the category list; the result feeds getCourseDetailsList, which takes a
     * ModelTniCategories body.
     */
    @GET("api/v1/Category/GetTnaCategories")
    Call<List<ModelTniCategories>> getTniCategoriesList(@Header("Authorization") String token);

    /**
     * The search text is URL-encoded into one segment, so "ab cd" becomes ab%20cd and a slash
     * becomes %2F instead of adding a path level. A null value throws.
     */
    @GET("api/v1/User/SearchApplicationTypeAhead/{supervisor}")
    Call<List<ModelSupervisorDetails>> getSearchedSupervisor(@Header("Authorization") String token, @Path("supervisor") String supervisor);

    /**
     * The Java parameter is named supervisor but fills {store]. Retrofit binds by the annotation's
     * value, not by the parameter name.
     */
    @GET("api/v1/user/Configuration/group/{store}")
    Call<List<ModelSupervisorDetails>> getSearchedstore(@Header("Authorization") String token, @Path("store") String supervisor);

    /**
     * Page, size and the null segment are literal text, so each call asks the same fixed slice and
     * only the token changes.
     */
    @GET("api/v1/TNACourseRequest/GetAllTnaRequests/1/10/null/")
    Call<List<ModelTniSupervisor>> getTniSupervisorList(@Header("Authorization") String token);

    /**
     * Also fully literal apart from the token, with a different fixed size segment than
     * getTniSupervisorList.
     */
    @GET("api/v1/TNACourseRequest/GetTnaRequestsDetails/1/100/null/")
    Call<List<ModelTniEnrollment>> getTniEnrollmentList(@Header("Authorization") String token);

    /**
     * The selected user's id goes into the path; the same id drives getUserCourseDetailsList and
     * PostTnaSupervisorRequest.
     */
    @GET("api/v1/TNACourseRequest/GetTnaRequestsByUser/{SelectedUserId}")
    Call<List<ModelTNICourseDetails>> getTnaRequestByUser(@Header("Authorization") String token, @Path("SelectedUserId") int SelectedUserId);

    /**
     * Token-only GET; the subcategory calls below take a category id taken from this list.
     */
    @GET("api/v1/Category")
    Call<List<ModelCourseCategory>> getCourseCategories(@Header("Authorization") String token);

    /**
     * Index, size, search and CategoryID fill the path in that order. The search String is
     * encoded, and a null search throws IllegalArgumentException.
     */
    @GET("api/v1/SubCategory/{Index}/{Size}/{Search}/{CategoryID}")
    Call<List<ModelCourseSubcategory>> getCourseSubcategories(@Header("Authorization") String token, @Path("Index") int index, @Path("Size") int size, @Path("Search") String search, @Path("CategoryID") int CategoryID);

    /**
     * Provider fills the first placeholder, and the trailing null segment is literal text.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesCategory/{Provider}/null")
    Call<List<ModelCourseCategory>> getExternalType(@Header("Authorization") String token, @Path("Provider") String provider);

    /**
     * Here the literal null segment comes first and the category fills the last segment.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalSubCoursesCategory/null/{Category}")
    Call<List<ModelCourseCategory>> getExternalSubcategory(@Header("Authorization") String token, @Path("Category") String category);


    /**
     * Category and subCategory fill the last two segments in parameter order, after the literal
     * null.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalSubSubCoursesCategory/null/{Category}/{SubCategory}")
    Call<List<ModelCourseCategory>> getExternalSubSubcategory(@Header("Authorization") String token, @Path("Category") String category, @Path("SubCategory") String subCategory);

    /**
     * Decodes the language list into ModelCourseCategory, the same shape the category lookups use.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesLanguage")
    Call<List<ModelCourseCategory>> getlanguage(@Header("Authorization") String token);

    /**
     * Also decoded as ModelCourseCategory, so a provider entry has the category model's fields.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesProviders")
    Call<List<ModelCourseCategory>> getExternalProvider(@Header("Authorization") String token);

    /**
     * Provider fills the single segment; unlike getExternalType, this V2 path has no trailing
     * literal null.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesCategoryV2/{Provider}")
    Call<List<ModelCourseCategory>> getExternalCourseCategories(@Header("Authorization") String token, @Path("Provider") String Provider);

    /**
     * Works like getCourses: the caller passes the complete URL, and the reply decodes into one
     * ModelExternalResponse.
     */
    @GET
    Call<ModelExternalResponse> getExternalCourses(@Header("Authorization") String token, @Url String Url);

    /**
     * Leading slash, so it resolves at the host root like most of the GetValue lookups.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/SHOW_EXTERNAL_COURSES")
    Call<ModelBlobStorageStatus> getExternalCoursesStatus(@Header("Authorization") String token);

    /**
     * The Java parameter CategoryID is bound to {Category}; only the annotation value matters for
     * binding.
     */
    @GET("api/v1/SubCategory/GetSubCategoryByCategory/{Category}")
    Call<List<ModelCourseSubcategory>> getSubCourseCategories(@Header("Authorization") String token, @Path("Category") int CategoryID);

    /**
     * Takes the subcategory id and returns the next level down as a ModelCourseSubcategory list.
     */
    @GET("api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{SubCategory}")
    Call<List<ModelCourseSubcategory>> getSubsetSubCourseCategories(@Header("Authorization") String token, @Path("SubCategory") int SubCategoryID);


    /**
     * Returns a String body, whose exact form depends on the converter set on the Retrofit
     * instance. The course name is URL-encoded into the segment.
     */
    @GET("api/v1/c/Alison/GetCourseEnrolledLink/{courseName}")
    Call<String> getAlisonEnrolledCourse(@Header("Authorization") String token, @Path("courseName") String courseName);

    /**
     * The int category id goes into the path and returns catalog courses for that category.
     */
    @GET("api/v1/c/Alison/GetCoursesByCategoryID/{categoryId}")
    Call<List<ModelAlisonCatelogCourses>> getAlisonCategorisedCourses(@Header("Authorization") String token, @Path("categoryId") int categoryId);


    /**
     * Token-only GET returning the category list whose ids feed getAlisonCategorisedCourses.
     */
    @GET("api/v1/c/Alison/GetAllAlisonCategories")
    Call<List<ModelAlisonCategories>> getAlisonCourseCategories(@Header("Authorization") String token);

    /**
     * Same path template as getAlisonEnrolledCourse, with the placeholder named {courseShortName},
     * so both produce an identical request for the same string.
     */
    @GET("api/v1/c/Alison/GetCourseEnrolledLink/{courseShortName}")
    Call<String> navigateToAlisonCourse(@Header("Authorization") String token, @Path("courseShortName") String coursename);

    /**
     * Reuses ModelUserProgress, the model of the course progress calls, for this group's progress
     * graph.
     */
    @GET("api/v1/c/Alison/AlisonGraphDetails")
    Call<ModelUserProgress> getAlisonProgressGraph(@Header("Authorization") String token);

    /**
     * The link comes back as a String body decoded by the configured converter.
     */
    @GET("api/v1/c/Alison/GetAlisonLoginLink")
    Call<String> getAlisonURL(@Header("Authorization") String token);

    /**
     * Decodes into ModelAlisonLMSCourseDetails, a different model from getAlisonCourseDetails,
     * even though both list the user's courses.
     */
    @GET("api/v1/c/Alison/GetMyCoursesFromLMS")
    Call<List<ModelAlisonLMSCourseDetails>> getAlisonCourseFromLMS(@Header("Authorization") String token);

    /**
     * Token-only GET returning the detailed list as ModelAlisonCourseDetails.
     */
    @GET("api/v1/c/Alison/GetMyCoursesDetailed")
    Call<List<ModelAlisonCourseDetails>> getAlisonCourseDetails(@Header("Authorization") String token);

    /**
     * Returns one ModelBannerPaths entry per image; the request carries only the token.
     */
    @GET("api/v1/user/GetAllImagesData")
    Call<List<ModelBannerPaths>> getAllImagesPath(@Header("Authorization") String token);

    //---------------------------------------------Change Password---------------------------------

    @POST("api/v1/User/ChangeUserPassword")
    Call<ModelChangePassResponse> changePassword(@Header("Authorization") String token, @Body ModelChangePassword changePassword);

    //-----------------------------------Tab----------------------------------------------------------
    @GET("api/v1/Courses/GetCoursesAssignment/{AssignmentId}")
    Call<ModelAssignmentResponse> getAssignment(@Header("Authorization") String token, @Path("AssignmentId") int AssignmentId);

    /**
     * Shares the ModelCheckAssignmentRequest body type with checkAssignmentSubmit, so one request
     * object can feed both calls.
     */
    @POST("api/v1/Courses/GetAssignmentDetailsById")
    Call<ModelAssignmentDetail> getAssignmentById(@Header("Authorization") String token, @Body ModelCheckAssignmentRequest checkAssignmentRequest);

    /**
     * The submitted flag comes back as a decoded Boolean body; a null request object throws before
     * sending.
     */
    @POST("api/v1/Courses/CheckAssignmentSubmitted")
    Call<Boolean> checkAssignmentSubmit(@Header("Authorization") String token, @Body ModelCheckAssignmentRequest checkAssignmentRequest);

    /**
     * Multipart upload. The String and int parts are encoded by the configured converter, and the
     * unnamed MultipartBody.Part must already carry its own Content-Disposition name. A null file
     * part is skipped, which allows a text-only submission.
     */
    @Multipart
    @POST("api/v1/Courses/AddAssignmentDetails")
    Call<ModelAssignSubmitResponse> addAssignmentDetails(@Header("Authorization") String token, @Part("filePath") String filePath, @Part("fileType") String fileType, @Part("textAnswer") String textAnswer, @Part("assignmentId") int assignmentId, @Part("CourseId") int courseId, @Part MultipartBody.Part fileForUpload);

    /**
     * Same endpoint and the same part names as addAssignmentDetails; only the decoded reply
     * differs, here ModelAssignmentDetail. Null String parts are dropped from the request.
     */
    @Multipart
    @POST("api/v1/Courses/AddAssignmentDetails")
    Call<ModelAssignmentDetail> uploadAssignment(@Header("Authorization") String token,
                                                 @Part("filePath") String fileName,
                                                 @Part("fileType") String fileType,
                                                 @Part("textAnswer") String textAnswer,
                                                 @Part("assignmentId") int assignmentId,
                                                 @Part("CourseId") int courseId,
                                                 @Part MultipartBody.Part file);


    //-------------------------------------manager dashbard---------------------------------------------------------

    @POST("api/v1/mycourses/GetCompetencyMasterCourseDetails")
    Call<List<ModelManagerDashboard>> getManagerEvaluation(@Header("Authorization") String token, @Body ModelManagerDashboardRequest modelManagerDashboardRequest);

    /**
     * Same endpoint as getMyTeamMembersList, but this call sends a percentage request model and
     * decodes into ModelManagerDashboard.
     */
    @POST("api/v1/AnalyticalDashboard/GetDashboardCourseData")
    Call<List<ModelManagerDashboard>> getManagerEvaluationByPercentage(@Header("Authorization") String token, @Body ModelManagerDashboardPercentageRequest modelManagerDashboardPercentageRequest);

    /**
     * Leading slash, so it resolves at the host root. Its Integer result pairs with the PageNo
     * argument of getAuthoringDetail.
     */
    @GET("/api/v1/AuthoringMaster/GetPageNumber/{AuthoringId}")
    Call<Integer> getPageNo(@Header("Authorization") String token, @Path("AuthoringId") int AuthoringId);

    //------------------------------------Scheduling------------------------------------------------------------------------

    @GET("api/v1/ILTTrainingAttendance/GetILTSchedules/{pageIndex}/{pageSize}/{courseID}/{moduleID}")
    Call<List<ModelSchedule>> getNewScheduleDetailsList(@Header("Authorization") String token, @Path("pageIndex") int pageIndex, @Path("pageSize") int pageSize, @Path("courseID") int courseID, @Path("moduleID") int moduleID);

    /**
     * Overloads getNewScheduleDetailsList. Java picks the version from the argument types: four
     * ints select the GET, while a ModelScheduleByID selects this POST.
     */
    @POST("api/v1/ILTSchedule/GetScheduleDetailsByID")
    Call<ModelScheduleNewDetails> getNewScheduleDetailsList(@Header("Authorization") String token, @Body ModelScheduleByID modelScheduleByID);

    /**
     * The schedule filter travels in the body, and the reply is a list of the same
     * ModelScheduleNewDetails shape that the by-ID overload returns singly.
     */
    @POST("api/v1/ILTSchedule/GetScheduleData")
    Call<List<ModelScheduleNewDetails>> getNewScheduleList(@Header("Authorization") String token, @Body ModelScheduleILTRequest modelScheduleILTRequest);

    /**
     * ModuleId fills the single segment; the topics come back as a ModelTopicList list.
     */
    @GET("api/v1/ModuleTopicAssociation/GetTopicDetailsByModuleId/{ModuleId}")
    Call<List<ModelTopicList>> getScheduleTopicsList(@Header("Authorization") String token, @Path("ModuleId") int ModuleId);

    /**
     * The five segments fill in order, with the boolean written as true or false. For example,
     * index 1, size 10, search "x", text "abc" and true give .../1/10/x/abc/true. A null String
     * throws.
     */
    @GET("api/v1/ILTTrainingAttendance/{index}/{pageSize}/{search}/{searchText}/{showAllData}")
    Call<List<ModelScheduleNewDetails>> getILTSchedules(@Header("Authorization") String token, @Path("index") int index,
                                                        @Path("pageSize") int pageSize, @Path("search") String search, @Path("searchText") String searchText,
                                                        @Path("showAllData") boolean allData);

    /**
     * Token-only count whose Integer suits paging getILTSchedules by its index and size.
     */
    @GET("api/v1/ILTTrainingAttendance/Count")
    Call<Integer> getILTSchedulesCount(@Header("Authorization") String token);

    /**
     * Posts to the same endpoint as postRequest with a different body type, and returns the raw
     * ResponseBody, which the caller must close.
     */
    @POST("api/v1/ILTRequestResponse/PostRequest")
    Call<ResponseBody> postAvailability(@Header("Authorization") String token, @Body ModelPostAvailability modelPostAvailability);

    /**
     * moduleID comes before courseID in both the path and the parameter list, so passing the ints
     * swapped silently asks for a different record.
     */
    @GET("api/v1/ScheduleEnrollmentRequest/GetByModuleID/{moduleID}/{courseID}")
    Call<ModelILTSchedule> getIltRequestResponse(@Header("Authorization") String token, @Path("moduleID") int moduleID, @Path("courseID") int courseID);

    /**
     * Same path as getScheduleDetails, under the ILTRequestResponse controller rather than
     * ScheduleEnrollmentRequest.
     */
    @GET("api/v1/ILTRequestResponse/GetByModuleID/{moduleID}/{courseID}")
    Call<ModelILTSchedule> getIltRequestResponseNEW(@Header("Authorization") String token, @Path("moduleID") int moduleID, @Path("courseID") int courseID);

    /**
     * Identical request to getIltRequestResponseNEW; only the Java parameter names differ.
     */
    @GET("api/v1/ILTRequestResponse/GetByModuleID/{ModuleID}/{CourseID}")
    Call<ModelILTSchedule> getScheduleDetails(@Header("Authorization") String token, @Path("ModuleID") int ModuleID, @Path("CourseID") int CourseID);

    /**
     * The raw ResponseBody reply must be closed by the caller to release the connection.
     */
    @POST("api/v1/ILTRequestResponse/PostRequest")
    Call<ResponseBody> postRequest(@Header("Authorization") String token, @Body ModelPostRequest modelPostRequest);

    /**
     * Sends the enrollment request model as the body and decodes EnrollmentRequestResponseModel.
     */
    @POST("api/v1/ScheduleEnrollmentRequest")
    Call<EnrollmentRequestResponseModel> postEnrollmentRequest(@Header("Authorization") String token, @Body ModelEnrollmentRequest modelEnrollmentRequest);

    /**
     * The courseID int fills the last segment.
     */
    @GET("api/v1/ScheduleEnrollmentRequest/GetCourseRequestedFrom/{courseID}")
    Call<ModelCourseRequested> getCourseRequested(@Header("Authorization") String token, @Path("courseID") int courseID);

    //-----------------------------------ILT Scheduling----------------------------------------

    @GET("api/v1/ILTSchedule/GetAcademyTypeAhead/Internal")
    Call<List<ModelOrgAcademy>> getOrgAcademyList(@Header("Authorization") String token);

    //--------------------------------Hierarchy dashbard------------------------------------------
    @GET("api/v1/user/GetUserSupervisor")
    Call<ModelMyTeam> getMySupervisor(@Header("Authorization") String token);

    /**
     * Same endpoint as getMyReportingTeamMembersList, decoded here into ModelMyTeam entries.
     */
    @GET("api/v1/user/GetUserMyTeam")
    Call<List<ModelMyTeam>> getMyTeam(@Header("Authorization") String token);

    /**
     * Same request as getMyTeam, decoded into ModelMyTeamMembersInfo instead.
     */
    @GET("api/v1/user/GetUserMyTeam")
    Call<List<ModelMyTeamMembersInfo>> getMyReportingTeamMembersList(@Header("Authorization") String token);

    /**
     * Shares its endpoint with getManagerEvaluationByPercentage, sending a ModelTeamMebersRequest
     * body.
     */
    @POST("api/v1/AnalyticalDashboard/GetDashboardCourseData")
    Call<List<ModelMyTeamMembersInfo>> getMyTeamMembersList(@Header("Authorization") String token, @Body ModelTeamMebersRequest teamMebersRequest);

    /**
     * The job role id goes into the path, and each master test comes back as a MasterTestModel.
     */
    @GET("api/v1/JobRole/GetMasterTestCourseDetails/{JobRoleId}")
    Call<List<MasterTestModel>> getMasterTest(@Header("Authorization") String token, @Path("JobRoleId") int JobRoleId);

    //---------------------Single courses enrollment---------------------------------------------------------------
    @GET("/api/v1/mycourses/enrollCourse/{CourseId}")
    Call<Integer> enrollForCourse(@Header("Authorization") String token, @Path("CourseId") int CourseId);

    /**
     * Uses GET although the name says request, and decodes the status as a String.
     */
    @GET("api/v1/c/coursesenrollrequest/getStatus/{CourseId}")
    Call<String> courseEnrollRequest(@Header("Authorization") String token, @Path("CourseId") int CourseId);

    /**
     * The applicability result is a plain Integer body.
     */
    @GET("api/v1/mycourses/IsCourseApplicableToUser/{courseId}")
    Call<Integer> getIsCourseApplicable(@Header("Authorization") String token, @Path("courseId") int courseId);

    //---------------------------------polls----------------------------
    @GET("api/v1/PollsManagement/GetAllPollsManagementForEndUser")
    Call<List<ModelOpinionPoll>> getAllPolls(@Header("Authorization") String token);

    /**
     * The Boolean reply covers only the poll whose id is in the path.
     */
    @GET("api/v1/PollsManagement/ExistsPoll/{PollID}")
    Call<Boolean> isPollSubmitted(@Header("Authorization") String token, @Path("PollID") int PollID);

    /**
     * Returns per-option totals for one poll as a ModelPollTotal list.
     */
    @GET("api/v1/PollsManagement/GetTotal/{PollID}")
    Call<List<ModelPollTotal>> getPollTotal(@Header("Authorization") String token, @Path("PollID") int PollID);

    /**
     * The body is required, and the reply decodes into ModelPollSubmitResponse.
     */
    @POST("api/v1/PollsManagement/PollsResult")
    Call<ModelPollSubmitResponse> submitPoll(@Header("Authorization") String token, @Body ModelOpinionPollSubmit pollSubmit);

    //---------------------------------Quiz----------------------------
    @GET("api/v1/QuizzesManagement/GetAllQuizzesManagementForEndUser")
    Call<List<ModelQuizCorner>> getAllQuizList(@Header("Authorization") String token);

    /**
     * The int QuizID is bound to the {id} placeholder.
     */
    @GET("api/v1/QuizzesManagement/ExistsQuiz/{id}")
    Call<Boolean> checkQuizExists(@Header("Authorization") String token, @Path("id") int QuizID);

    /**
     * Fetches the questions of the quiz id given in the path.
     */
    @GET("api/v1/QuizzesManagement/GetByQuizId/{id}")
    Call<List<ModelQuizMaster>> getQuizQuestionsList(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Uses the same {id} placeholder as getQuizQuestionsList but returns review rows with answers.
     */
    @GET("api/v1/QuizzesManagement/GetQuizQuestionOptionDetails/{id}")
    Call<List<ModelReviewQuizAnswers>> getQuizReviewAnswers(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The same ModelQuizAnswersMaster type serves as both the request body and the decoded reply.
     */
    @POST("api/v1/QuizzesManagement/QuizResult")
    Call<ModelQuizAnswersMaster> submitQuizAnswers(@Header("Authorization") String token, @Body ModelQuizAnswersMaster master);

    /**
     * Same ExistsQuiz path as checkQuizExists but takes the id as a String and decodes into
     * Object. The concrete type is left to the converter, so callers must check it before casting.
     */
    @GET("api/v1/QuizzesManagement/ExistsQuiz/{QuizID}")
    Call<Object> checkQuizStatus(@Header("Authorization") String token, @Path("QuizID") String QuizId);

    //---------------------------------Survey----------------------------

    @GET("api/v1/SurveyManagement/GetAllSurveyManagementForEndUser")
    Call<List<ModelSurvey>> getSurveyList(@Header("Authorization") String token);

    /**
     * The SurveyID fills the segment and the questions return as a ModelSurveyQuestion list.
     */
    @GET("api/v1/SurveyManagement/GetSurveyQuestionTypeAhead/{SurveyID}")
    Call<List<ModelSurveyQuestion>> getSurveyQuestion(@Header("Authorization") String token, @Path("SurveyID") int SurveyID);

    /**
     * Returns the same ModelSurveyQuestion shape as getSurveyQuestion from a different endpoint.
     */
    @GET("api/v1/SurveyManagement/GetMultipleBySurveyId/{SurveyID}")
    Call<List<ModelSurveyQuestion>> getSurvey(@Header("Authorization") String token, @Path("SurveyID") int SurveyID);

    /**
     * The path begins with uppercase API and is sent with that exact case. The body reuses
     * ModelSurveySubmitRequest.
     */
    @POST("API/v1/SurveyReport/SurveyStatusQuestionWiseGraph")
    Call<ModelSurveyQuestionWiseGrapth> getSurveyQuestionWise(@Header("Authorization") String token, @Body ModelSurveySubmitRequest surveyQuestionWise);

    /**
     * Shares the ModelSurveySubmitRequest body type with getSurveyQuestionWise.
     */
    @POST("api/v1/SurveyManagement/SurveyResult/PostMultiple")
    Call<ModelSurveySubmitResponse> submitSurvey(@Header("Authorization") String token, @Body ModelSurveySubmitRequest surveySubmitRequest);

    /**
     * The int SurveyID is bound to {id}, and the reply is a ModelSurvey list.
     */
    @GET("api/v1/SurveyManagement/GetBySurveyId/{id}")
    Call<List<ModelSurvey>> checkSurveyExist(@Header("Authorization") String token, @Path("id") int SurveyID);

    // Nested Survey

    @GET("api/v1/SurveyManagement/IsSurveyNested/{surveyID}")
    Call<Boolean> getIsSurveyNested(@Header("Authorization") String token, @Path("surveyID") int surveyID);

    /**
     * The nested-survey calls work as a chain. This one gives the root questions,
     * getSurveyQuestionById fetches a question by id, and getNestedSurveyOptions lists its
     * options.
     */
    @GET("api/v1/SurveyManagement/GetRootQuestion/{surveyID}")
    Call<List<ModelNestedSurveyQuestion>> getRootQuestion(@Header("Authorization") String token, @Path("surveyID") int surveyID);

    /**
     * queId fills the path, and a single ModelNestedSurveyQuestion comes back.
     */
    @GET("api/v1/SurveyManagement/GetQuestionByQuestionId/{queId}")
    Call<ModelNestedSurveyQuestion> getSurveyQuestionById(@Header("Authorization") String token, @Path("queId") int queId);

    /**
     * surveyID and queId fill the path in that order.
     */
    @GET("api/v1/SurveyManagement/GetOptionsByLcmsQuestion/{surveyID}/{queId}")
    Call<List<ModelNestedSurveyOptions>> getNestedSurveyOptions(@Header("Authorization") String token, @Path("surveyID") int surveyID, @Path("queId") int queId);

    /**
     * The trailing slash is part of the request path as written. The reply is a raw ResponseBody
     * the caller must close.
     */
    @POST("api/v1/SurveyManagement/SubmitNestedSurvey/")
    Call<ResponseBody> submitNestedSurvey(@Header("Authorization") String token, @Body ModelRequestNestedSurvey addOrUpdateQuestionAndAssessmentList);


    //---------------------------------Feedback----------------------------
    @GET("api/v1/Courses/GetFeedbackConfigurationID/{feedbackId}")
    Call<String> getFeedbackConfigurationID(@Header("Authorization") String token, @Path("feedbackId") int feedbackId);

    /**
     * The configId int fills the path; a config id is what getFeedbackConfigurationID returns, as
     * a String.
     */
    @GET("api/v1/CourseFeedback/GetFeedbackByConfigurationId/{configId}")
    Call<List<ModelFeedbackQuestion>> getFeedbackQuestions(@Header("Authorization") String token, @Path("configId") int configId);

    /**
     * Sends the whole list as the body through the converter. Call<Void> discards any response
     * body.
     */
    @POST("api/v1/CourseFeedback/SubmitFeedback")
    Call<Void> postDevFeedback(@Header("Authorization") String token, @Body List<ModelFeedbackDevSubmit> feedbackSubmitList);

    /**
     * Same endpoint as postDevFeedback, with ModelFeedbackSubmit elements instead.
     */
    @POST("api/v1/CourseFeedback/SubmitFeedback")
    Call<Void> postFeedback(@Header("Authorization") String token, @Body List<ModelFeedbackSubmit> feedbackSubmitList);

    /**
     * Course, module and the OJT flag are bound, as in isCourseFeedbackSubmitted.
     */
    @GET("api/v1/CourseFeedback/IsFeedbackSubmited/{CourseID}/{ModuleID}/{isOJT}")
    Call<Boolean> isFeedbackSubmitted(@Header("Authorization") String token, @Path("CourseID") int CourseID, @Path("ModuleID") int ModuleID, @Path("isOJT") boolean isOJT);

    /**
     * The segments fill in the order CourseID, ModuleID, isOJT, with the boolean as text, so 5, 2
     * and false give .../IsFeedbackSubmited/5/2/false.
     */
    @GET("api/v1/CourseFeedback/IsFeedbackSubmited/{CourseID}/{ModuleID}/{isOJT}")
    Call<Boolean> isCourseFeedbackSubmitted(@Header("Authorization") String token, @Path("CourseID") int CourseID, @Path("ModuleID") int ModuleID, @Path("isOJT") boolean isOJT);

    /**
     * Needs only the course id, unlike the module-level feedback checks.
     */
    @GET("api/v1/CourseFeedback/IsIdpFeedbackSubmited/{CourseID}")
    Call<Boolean> isDevFeedbackSubmitted(@Header("Authorization") String token, @Path("CourseID") int CourseID);

    //---------------------------------Rating And Review----------------------------
    @GET("api/v1/CourseRating/ExistsCourseRating/{courseId}")
    Call<Boolean> getIsRatingExist(@Header("Authorization") String token, @Path("courseId") int courseId);

    /**
     * Decodes the course's rating and reviews into one ModelRatingNReviewMaster.
     */
    @GET("api/v1/CourseRating/GetReviewByCourseId/{courseId}")
    Call<ModelRatingNReviewMaster> getRatingAndReviews(@Header("Authorization") String token, @Path("courseId") int courseId);

    /**
     * The reply is a raw ResponseBody, which must be closed once read.
     */
    @POST("api/v1/courserating")
    Call<ResponseBody> postRatingAndReview(@Header("Authorization") String token, @Body ModelPostRating modelPostRating);

    //---------------------------------Assessment----------------------------
    @GET("api/v1/Courses/GetAssessmentConfigurationID/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}")
    Call<String> getAssessmentConfigID(@Header("Authorization") String token, @Path("courseId") String courseId, @Path("moduleId") String moduleId, @Path("isPreAssessment") boolean isPreAssessment, @Path("isContentAssessment") boolean isContentAssessment);

    /**
     * The ids are Strings and the flags are booleans, so "10", "3", true, false and false give
     * .../GetAssessmentHeaderDetails/10/3/true/false/false. A null id throws.
     */
    @GET("api/v1/AssessmentQuestion/GetAssessmentHeaderDetails/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}")
    Call<ModelAssessmentHeader> getAssessmentHeader(@Header("Authorization") String token, @Path("courseId") String courseId, @Path("moduleId") String moduleId, @Path("isPreAssessment") boolean isPreAssessment, @Path("isContentAssessment") boolean isContentAssessment, @Path("isAdaptiveLearning") boolean isAdaptiveLearning);

    /**
     * Six placeholders in the order course, module, config id, then the three flags. The config id
     * can come from getAssessmentConfigID, which returns a String.
     */
    @GET("api/v1/AssessmentQuestion/GetQuestions/{courseID}/{moduleID}/{assessmentConfigurationID}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}")
    Call<List<ModelAssessmentQuestions>> getAssessmentQuestions(@Header("Authorization") String token, @Path("courseID") String courseID, @Path("moduleID") String moduleID, @Path("assessmentConfigurationID") String assessmentConfigurationID, @Path("isPreAssessment") boolean isPreAssessment, @Path("isContentAssessment") boolean isContentAssessment, @Path("isAdaptiveLearning") boolean isAdaptiveLearning);

    /**
     * Takes int ids, unlike the String ids of the other assessment calls. The trailing slash is
     * sent as written.
     */
    @GET("api/v1/AssessmentQuestion/GetManagerEvaluationQuestionsDetails/{courseID}/{moduleID}/")
    Call<List<ModelAssessmentQuestions>> getAssessmentQuestionsForManager(@Header("Authorization") String token, @Path("courseID") int courseID, @Path("moduleID") int moduleID);

    /**
     * The course id is an int here, while the sibling assessment calls take Strings.
     */
    @GET("api/v1/courses/GetConfigAssessmentResult/{courseId}")
    Call<ModelAssessmentResultConfigurations> getAssessmentResultConfigurations(@Header("Authorization") String token, @Path("courseId") int courseId);

    /**
     * The review request needs the same six values, in the same order, as getAssessmentQuestions.
     */
    @GET("api/v1/AssessmentQuestion/GetAssessmentReview/{CourseId}/{ModuleId}/{AssessmentSheetConfigId}/{IsPreAssessment}/{IsContentAssessment}/{IsAdaptiveLearning}")
    Call<List<ModelAssessmentReview>> getReviewQuestion(@Header("Authorization") String token, @Path("CourseId") String CourseId, @Path("ModuleId") String ModuleId, @Path("AssessmentSheetConfigId") String AssessmentSheetConfigId, @Path("IsPreAssessment") boolean IsPreAssessment, @Path("IsContentAssessment") boolean IsContentAssessment, @Path("IsAdaptiveLearning") boolean IsAdaptiveLearning);

    /**
     * Returns a ModelReview for the String course id in the path.
     */
    @GET("api/v1/courses/GetAssessmentOptionReview/{courseId}")
    Call<ModelReview> isAssessmentReview(@Header("Authorization") String token, @Path("courseId") String courseId);

    /**
     * The start request goes in the body, and the reply decodes as a String.
     */
    @POST("api/v1/AssessmentQuestion/StartAssessment")
    Call<String> startAssessment(@Header("Authorization") String token, @Body ModelStartAssessment modelStartAssessment);

    /**
     * The submission body must be non-null; the result decodes into ModelPostAssessmentResponse.
     */
    @POST("api/v1/AssessmentQuestion/PostAssessmentQuestion")
    Call<ModelPostAssessmentResponse> postAssessmentQuestion(@Header("Authorization") String token, @Body ModelSubmitAssessment submitAssessment);

    /**
     * Leading slash, like the other two adaptive calls, so all three resolve at the host root.
     */
    @GET("/api/v1/AssessmentQuestion/GetAdaptiveAssessmentHeader/{courseId}")
    Call<ModelAdaptiveHeader> getAdaptiveHeader(@Header("Authorization") String token, @Path("courseId") String courseId);

    /**
     * Returns the adaptive questions for the String course id.
     */
    @GET("/api/v1/AssessmentQuestion/GetAdaptiveQuestions/{courseId}")
    Call<List<ModelAdaptiveQuestion>> getAdaptiveQuestion(@Header("Authorization") String token, @Path("courseId") String courseId);

    /**
     * Shares its reply type ModelPostAssessmentResponse with the regular postAssessmentQuestion.
     */
    @POST("/api/v1/AssessmentQuestion/PostAdaptiveAssessment")
    Call<ModelPostAssessmentResponse> postAdaptiveQuestionOption(@Header("Authorization") String token, @Body ModelSubmitAdaptiveAssessment submitAdaptiveAssessment);

    //---------------------------------My Team Dashboard----------------------------
    @POST("api/v1/mycourses/GetCompetencyMasterCourseDetails")
    Call<List<ModelManagerEvaluationCourses>> getManagerEvaluatedCourses(@Header("Authorization") String token, @Body ModelRequestManagerEvalCourses managerEvalCourses);

    /**
     * Sends the same ModelManagerDashboardRequest body type as getManagerEvaluation, to a
     * different endpoint.
     */
    @POST("api/v1/mycourses/GetManagerEvaluationData")
    Call<ModelBulkManagerEvaluationDetails> getBulkManagerEvaluation(@Header("Authorization") String token, @Body ModelManagerDashboardRequest modelManagerDashboardRequest);

    /**
     * The evaluation model is the body; the reply decodes into ModelPostAssessmentResponseManager.
     */
    @POST("api/v1/AssessmentQuestion/PostManagerEvaluation")
    Call<ModelPostAssessmentResponseManager> postAssessmentQuestionManager(@Header("Authorization") String token, @Body ModelManagerEvaluation managerEvaluation);

    //---------------------------------Learning History----------------------------
    @GET("api/v1/ModuleCompletionStatus/GetModuleStatus/1/20/{courseid}/Completed/")
    Call<List<LearningModuleList>> getLearningHistory(@Header("Authorization") String token, @Path("courseid") int ID);

    /**
     * The same ModelContentCompletion type is both the body sent and the reply decoded.
     */
    @POST("api/v1/ContentCompletionStatus")
    Call<ModelContentCompletion> postContentCompletion(@Header("Authorization") String token, @Body ModelContentCompletion contentCompletion);

    /**
     * The course id is passed as a String and encoded into the path.
     */
    @GET("api/v1/Courses/AdditionalResourceForCourse/{courseId}")
    Call<List<ModelAdditioalResources>> getAdditioalRespurces(@Header("Authorization") String token, @Path("courseId") String courseId);

    //---------------------------------Logout---------------------------------------
    @POST("api/v1/user/userlogout")
    Call<Void> logOut(@Header("Authorization") String token);

    //---------------------------------Terms And Condition---------------------------------------
    @GET("api/v1/Version/GetTermsAndConditions")
    Call<ModelTerms> getTermsCondition(@Header("Authorization") String token);

    /**
     * GET and POST share this path. The GET reads the flag, while postTermsConditionFlag posts to
     * the same URL.
     */
    @GET("api/v1/User/TermsConditionsAccepted")
    Call<ModelIsTermsAndPassword> getTermsConditionPasswordFlag(@Header("Authorization") String token);

    @POST("api/v1/User/TermsConditionsAccepted")
    Call<ModelTermsAndConditionsResponse> postTermsConditionFlag(@Header("Authorization") String token);

    //---------------------------------Reward Point---------------------------------------
    @GET("api/v1/RewardPoints/GetRewarPointUser/{index}/{pageSize}")
    Call<List<ModelRewardList>> getRewardPoints(@Header("Authorization") String token, @Path("index") int index, @Path("pageSize") int pageSize);

    /**
     * The date String is URL-encoded as one segment, so any slash in it becomes %2F rather than
     * splitting the path.
     */
    @GET("api/v1/RewardPoints/GetRewarPointDetails/{rewardDate}")
    Call<List<ModelRewardPointDetails>> getRewardPointsDetails(@Header("Authorization") String token, @Path("rewardDate") String rewardDate);

    /**
     * Leading slash plus a literal count segment where getRewardPoints puts the index.
     */
    @GET("/api/v1/RewardPoints/GetRewarPointUser/count")
    Call<Integer> getRewardCount(@Header("Authorization") String token);

    /**
     * Leading slash, token-only, and an Integer reply.
     */
    @GET("/api/v1/RewardPoints/GetRewarPointTotalUser")
    Call<Integer> getRewardPointUser(@Header("Authorization") String token);

    //---------------------------------Notification----------------------------
    @GET("api/Notification/tlsnotification/{PageIndex}/{PageSize}/null/{notificationType}")
    Call<List<ModelNotification>> getNotification(@Header("Authorization") String token, @Path("PageIndex") int PageIndex, @Path("PageSize") int PageSize, @Path("notificationType") String notificationType);

    /**
     * The literal count segment sits where getNotification places its page index.
     */
    @GET("api/Notification/tlsnotification/count")
    Call<Integer> getNotificationCount(@Header("Authorization") String token);

    /**
     * NotificationID fills the path. There is no body, so an empty POST body is sent.
     */
    @POST("api/Notification/tlsnotification/Read/{NotificationID}")
    Call<Boolean> readNotification(@Header("Authorization") String token, @Path("NotificationID") int NotificationID);

    /**
     * Same endpoint as markAllAsRead, with a ModelRequestNotification body.
     */
    @POST("api/Notification/TlsNotification/MarkAllAsRead")
    Call<Boolean> readAllCount(@Header("Authorization") String token, @Body ModelRequestNotification requestNotification);

    /**
     * Same endpoint as readAllCount. The String body is serialized by the configured converter,
     * not sent as raw bytes by Retrofit.
     */
    @POST("api/Notification/TlsNotification/MarkAllAsRead")
    Call<Boolean> markAllAsRead(@Header("Authorization") String token, @Body String body);

    //---------------------------------Wall Feed----------------------------
    @GET("api/v1/WallFeed")
    Call<List<ModelWallFeedDetails>> getAllWallFeeds(@Header("Authorization") String token);

    /**
     * feedId selects which feed's comments come back.
     */
    @GET("api/v1/WallFeed/Comments/{feedId}")
    Call<List<ModelFeedCommentsDetails>> getFeedComments(@Header("Authorization") String token, @Path("feedId") int feedId);

    /**
     * The same ModelFeedCommentRequest type is sent and decoded.
     */
    @POST("api/v1/WallFeed/Comments")
    Call<ModelFeedCommentRequest> postFeedComment(@Header("Authorization") String token, @Body ModelFeedCommentRequest modelFeedCommentRequest);

    /**
     * POST and GET share this path: the POST records a like and getLikesCount reads the count.
     */
    @POST("api/v1/WallFeed/Like/{feedId}")
    Call<ModelLikeFeedResponse> postFeedLike(@Header("Authorization") String token, @Path("feedId") int feedId);

    /**
     * Same URL as postFeedLike, read with GET and decoded as an Integer.
     */
    @GET("api/v1/WallFeed/Like/{feedId}")
    Call<Integer> getLikesCount(@Header("Authorization") String token, @Path("feedId") int feedId);

    /**
     * Fixed parameter name in the path, decoded into ModelExpiredCoursesResponse.
     */
    @GET("api/v1/ConfigurableParameters/GetValue/EXPIRED_COURSES")
    Call<ModelExpiredCoursesResponse> getIsExpiringCourses(@Header("Authorization") String token);

    /**
     * Each element of the files list becomes its own part, and a null list adds none. The Caption
     * part goes through the converter and is left out when null.
     */
    @Multipart
    @POST("api/v1/WallFeed")
    Call<Void> postWallFeed(@Header("Authorization") String token, @Part List<MultipartBody.Part> files, @Part("Caption") String caption);

//-----------------------------------Publication----------------------------------

    @GET("api/v1/Publications/GetAllPublicationsByFolders/{id}")
    Call<List<ModelPublication>> getPublicationList(@Header("Authorization") String token, @Path("id") String id);

    @POST("api/v1/Publications/GetSocialFile")
    @Streaming
    Call<ResponseBody> getSocialPublicationFile(@Header("Authorization") String token, @Body ModelSocialMediaContent socialMediaContent);

//-----------------------------------End Publication----------------------------

    //-----------------------------------Media Library----------------------------

    @GET("api/v1/MediaLibrary/Album")
    Call<List<ModelMediaLibrary>> getAllMediaLibraryList(@Header("Authorization") String token);


    /**
     * The album id fills the segment and the images return as ModelMediaLibraryImage.
     */
    @GET("api/v1/MediaLibrary/Album/{id}")
    Call<List<ModelMediaLibraryImage>> getMediaImageList(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Same image model as getMediaImageList, read from the MediaEvent controller.
     */
    @GET("api/v1/MediaEvent/Album/{id}")
    Call<List<ModelMediaLibraryImage>> getMediaEvetImageList(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The id and an encoded search String fill the two segments.
     */
    @GET("api/v1/MediaLibrary/Album/{id}/{search}")
    Call<List<ModelMediaLibraryImage>> searchMediaImage(@Header("Authorization") String token, @Path("id") int id, @Path("search") String search);

    /**
     * Adds a search segment to the getPublicationList path; both values are Strings.
     */
    @GET("api/v1/Publications/GetAllPublicationsByFolders/{id}/{search}")
    Call<List<ModelPublication>> getSearchedPublicationList(@Header("Authorization") String token, @Path("id") String id, @Path("search") String search);

    /**
     * Token-only GET of the whole library.
     */
    @GET("api/v1/CentralBookLibrary")
    Call<List<ModelCentralLibrary>> getCentralBookLibrary(@Header("Authorization") String token);

    /**
     * The search text is encoded into one segment, and a null value throws.
     */
    @GET("api/v1/CentralBookLibrary/SearchBookByCategory/{searchBook}")
    Call<List<ModelCentralLibrary>> getSearchedLibraryBook(@Header("Authorization") String token, @Path("searchBook") String searchBook);

    /**
     * The query travels in the body, and the reply is one ModelMediaEventResponse.
     */
    @POST("api/v1/MediaEvent/AlbumsV2")
    Call<ModelMediaEventResponse> getAllMediaEventList(@Header("Authorization") String token, @Body ModelMediaEvent modelMediaEvent);

    /**
     * Same AlbumsV2 path shape as getAllMediaEventList, under MediaLibrary.
     */
    @POST("api/v1/MediaLibrary/AlbumsV2")
    Call<ModelMediaSearchResponse> getSearchedMediaList(@Header("Authorization") String token, @Body ModelMediaRequest modelMediaRequest);

    //-------------------------------------upload profile pic------------------------------------
    @POST("api/v1/user/ProfilePictureUpload")
    Call<ResponseBody> uploadProfilePicture(@Header("Authorization") String token, @Body ModelPictureUpload pictureUpload);

    /**
     * The trailing slash is sent as part of the path.
     */
    @GET("api/v1/InterestingArticles/ArticleCategoryGetAll/")
    Call<List<ModelInterestingArticle>> getInterestingArticleList(@Header("Authorization") String token);

    /**
     * The category id selects the topics returned.
     */
    @GET("api/v1/InterestingArticles/ArticleCategoryById/{id}")
    Call<List<ModelInterestingArticleTopics>> getArticleTopics(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Takes the same id as getArticleTopics plus an encoded search segment.
     */
    @GET("api/v1/InterestingArticles/ArticleSearch/{id}/{searchArticle}")
    Call<List<ModelInterestingArticleTopics>> searchInterestingArticle(@Header("Authorization") String token, @Path("id") int id, @Path("searchArticle") String searchArticle);

    /**
     * Token-only GET returning a ModelPolicyDocuments list.
     */
    @GET("api/v1/PolicyDocument")
    Call<List<ModelPolicyDocuments>> getPolicyDocumentsList(@Header("Authorization") String token);

    /**
     * Token-only GET returning a ModelJobAidRole list.
     */
    @GET("api/v1/JobAid")
    Call<List<ModelJobAidRole>> getJobAidRole(@Header("Authorization") String token);

    //-----------------------------------news update----------------------------
    @GET("api/v1/NewsUpdates")
    Call<List<ModelNewsUpdate>> getNewsUpdateList(@Header("Authorization") String token);

    /**
     * Leading slash, and the query is encoded into the last segment.
     */
    @GET("/api/v1/NewsUpdates/Search/{query}")
    Call<List<ModelNewsUpdate>> searchNews(@Header("Authorization") String token, @Path("query") String query);

    //-----------------------------------News---------------------------------

    @GET("api/v1/Publications/GetPublicationFolders/")
    Call<List<ModelPublication>> getPublicationTrueList(@Header("Authorization") String token);

    //-----------------------------------Captcha------------------------
    @POST("connect/CaptchaV2")
    Call<ResponseBody> getCaptcha(@Body ModelRequestCreateCaptcha modelRequestCreateCaptcha);

    //-----------------------------------Leaderboard-----------------------------
    @POST("api/v1/User/GetRanking")
    Call<ModelGetRankings> getRankings(@Header("Authorization") String authorization, @Body ModelLeaderBoardRequest md);

    /**
     * Shares the ModelLeaderBoardRequest body type with getRankings and getTopRanks.
     */
    @POST("api/v1/User/GetMyRanking")
    Call<List<ModelLeaderBoard>> getMyRank(@Header("Authorization") String authorization, @Body ModelLeaderBoardRequest rankingRequest);

    /**
     * Same request body type as getMyRank, and also decoded into a ModelLeaderBoard list.
     */
    @POST("api/v1/User/GetTopRanking")
    Call<List<ModelLeaderBoard>> getTopRanks(@Header("Authorization") String token, @Body ModelLeaderBoardRequest rankingRequest);

    /**
     * The search model goes in the body, and matches come back as ModelSearchLeaderboardResponse.
     */
    @POST("api/v1/User/GetTypeAhead")
    Call<List<ModelSearchLeaderboardResponse>> getUserBySearch(@Header("Authorization") String authorization, @Body ModelSearchLeaderboard md);

    /**
     * Fills the same ModelProfile type as getUserDetails, for the user named in the body.
     */
    @POST("api/v1/User/GetUserDetailsById")
    Call<ModelProfile> getUserByID(@Header("Authorization") String authorization, @Body ModelProfileRequest request);

    /**
     * Decodes into ModelOrganizationDetails, while getOrganizationDetails decodes into
     * ModelOrganizationData.
     */
    @GET("api/v1/user/GetOrganizationDetails")
    Call<ModelOrganizationDetails> getOrganizationDetail(@Header("Authorization") String authorization);

    /**
     * Uses a different endpoint and model from getOrganizationDetail despite the similar name.
     */
    @GET("api/v1/User/GetOrganizationData")
    Call<ModelOrganizationData> getOrganizationDetails(@Header("Authorization") String authorization);

    //------------------------------------SUGGESTION---------------------------------
    @POST("/api/v1/MySuggestion")
    Call<Void> postMySuggestion(@Header("Authorization") String token);

    /**
     * The file model is the body, and the reply is read as a String.
     */
    @POST("api/v1/MySuggestion/PostFileUpload")
    Call<String> postMySuggestionFile(@Header("Authorization") String token, @Body ModelSuggestionFileUpload suggestionFileUpload);

    /**
     * page, pageSize and the encoded search fill the path in that order, with a leading slash.
     */
    @GET("/api/v1/MySuggestion/{page}/{pageSize}/{search}")
    Call<List<ModelMySuggestion>> getMySuggestion(@Header("Authorization") String token, @Path("page") int page, @Path("pageSize") int pageSize, @Path("search") String search);

//---------------------------------------Settings----------------------------

    @GET("api/v1/user/UserSetting/{index}/{pageSize}")
    Call<List<ModelSettings>> getUserSetting(@Header("Authorization") String token, @Path("index") int index, @Path("pageSize") int pageSize);

    /**
     * Token-only GET returning ModelEvalStoreInfo entries.
     */
    @GET("api/v1/user/Configuration/location")
    Call<List<ModelEvalStoreInfo>> getStoreInfo(@Header("Authorization") String token);

    //---------------------------------------center Library---------------------------------------

    @GET("api/v1/CentralBookLibrary/GetBookByCategory/{category}")
    Call<List<ModelCentralLibrary>> getSearchedCategorisedLibraryBook(@Header("Authorization") String token, @Path("category") String category);

    /**
     * Returns the category names used as the {category} segment of
     * getSearchedCategorisedLibraryBook.
     */
    @GET("api/v1/CentralBookLibrary/GetAllCategory")
    Call<List<ModelCentralLibraryCategory>> getCentralLibraryCategory(@Header("Authorization") String token);

    //-----------------reward point-----------------------------------------------------------------
    @GET("api/v1/RewardPoints/GetRewarPointUser/{page}/{pageSize}")
    Call<List<ModelLCPList>> getLCPList(@Header("Authorization") String authorization, @Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * The params PageIndex and PageSize bind to {page} and {pageSize} through the annotation
     * values.
     */
    @GET("api/v1/RewardPoints/GetRewardRules/{page}/{pageSize}/")
    Call<List<ModelLCP>> getRewardRules(@Header("Authorization") String token, @Path("page") int PageIndex, @Path("pageSize") int PageSize);

    //---------------------TCP LCP--------------
    @GET("api/v1/c/TCP/GetLCPTCPDetails")
    Call<ModelLCPTCP> getLCPTCPPDetails(@Header("Authorization") String token);

    /**
     * Sends a ModelTCPHeader body and decodes ModelTCPResponse.
     */
    @POST("api/v1/c/TCP/GetTCPDetails")
    Call<ModelTCPResponse> getTCPDetails(@Header("Authorization") String token, @Body ModelTCPHeader tcpHeader);

    /**
     * Leading slash, token-only.
     */
    @GET("/api/v1/ToDoPriorityList/GetToDoList")
    Call<List<ModelTODOObject>> getTODOList(@Header("Authorization") String authorization);

    /**
     * Another fixed-name GetValue lookup, decoded into the shared ModelBlobStorageStatus model.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/Enable_BlobStorage")
    Call<ModelBlobStorageStatus> getBlobStorageStatus(@Header("Authorization") String authorization);

    //-----------related job roles----------------

    @GET("api/v1/mycourses/GetUserJobRoleByUserId")
    Call<ModelUserJobRoles> getRecommendedJobRoles(@Header("Authorization") String authorization);

    /**
     * Same endpoint and return type as getRecommendedJobRoles, so the two calls send identical
     * requests.
     */
    @GET("api/v1/mycourses/GetUserJobRoleByUserId")
    Call<ModelUserJobRoles> getUserJobRoles(@Header("Authorization") String authorization);

    /**
     * Returns a list of ModelUserJobRoles rather than the single object the GetUserJobRoleByUserId
     * calls return.
     */
    @GET("api/v1/mycourses/ViewPositions")
    Call<List<ModelUserJobRoles>> getUserPositions(@Header("Authorization") String authorization);

    /**
     * The same AddJobRole type is both the body and the decoded reply.
     */
    @POST("api/v1/mycourses/AddCareerJobRoles")
    Call<AddJobRole> addJobRole(@Header("Authorization") String authorization, @Body AddJobRole addJobRole);

    /**
     * The keyword is encoded into one segment, and a null keyword throws.
     */
    @GET("api/v1/mycourses/JobRoleTypeAhead/{searchKeyword}")
    Call<List<ModelJobRoleType>> getJobRole(@Header("Authorization") String authorization, @Path("searchKeyword") String searchKeyWord);

    /**
     * Token-only GET that reuses ModelUserJobRoles for the names.
     */
    @GET("api/v1/mycourses/GetCareerJobRolesNames")
    Call<List<ModelUserJobRoles>> getCareerBasedJobNames(@Header("Authorization") String authorization);

    /**
     * Token-only GET returning ModelJobResponsibilities entries.
     */
    @GET("api/v1/JobResponsibility/GetJobDescription")
    Call<List<ModelJobResponsibilities>> getJobResponsibilities(@Header("Authorization") String authorization);

    /**
     * Token-only GET returning ModelKeyResultArea entries.
     */
    @GET("api/v1/KeyAreaSetting/GetKeyAreaSetting")
    Call<List<ModelKeyResultArea>> getKeyResultAreas(@Header("Authorization") String authorization);

    /**
     * Leading slash; one CompetencyskillArray object comes back.
     */
    @GET("/api/v1/mycourses/GetUserCurrentJobRoleCompetencies")
    Call<CompetencyskillArray> getCompetencyskill(@Header("Authorization") String authorization);

    /**
     * Third method on GetCompetencyMasterCourseDetails, after getManagerEvaluation and
     * getManagerEvaluatedCourses, each with its own body and reply types.
     */
    @POST("api/v1/mycourses/GetCompetencyMasterCourseDetails")
    Call<List<ModelCompetencyMasterList>> getCompetencyMasterDertails(@Header("Authorization") String authorization, @Body ModelCompetencyMaster competencyMaster);

    //----------------------------Discussion forum----------------------------------------------
    @GET("api/v1/DiscussionForum/GetDiscussionForumByCourseId/{CourseID}")
    Call<ModelDiscussionForum> getDiscussionForum(@Header("Authorization") String authorization, @Path("CourseID") int CourseID);

    /**
     * A multipart upload, as uploadAssignment: the String and int parts pass through the converter
     * and the file goes as the raw part, which the caller names fileForUpload.
     */
    @Multipart
    @POST("api/v1/DiscussionForum")
    Call<ModelDiscussionNew> createDiscussionTopic(@Header("Authorization") String token, @Part("Id") int id,
                                                   @Part("PostId") int postID, @Part("CourseId") int courseID,
                                                   @Part("SubjectText") String subjectText,
                                                   @Part("filePath") String filePath,
                                                   @Part("fileType") String fileType,
                                                   @Part MultipartBody.Part fileForUpload);

    //------------------------------------------Course Request For Module------------------------------------

    @POST("api/v1/c/coursesenrollrequest/PostCourseRequest")
    Call<Void> requestForCourse(@Header("Authorization") String token, @Body ModelRequestForCourse modelRequestForCourse);

    /**
     * The course data goes in the body, and the status decodes into ModelPreReqStatus.
     */
    @POST("api/v1/Courses/GetPrerequisiteCourseStatus")
    Call<ModelPreReqStatus> getPreRequisiteStatus(@Header("Authorization") String token, @Body ModelCoursePreReqData modelCoursePreReqData);

    //----------------------------------------TNI Enrollment---------------------
    @POST("api/v1/MyCourses/CourseDetails/")
    Call<List<ModelTNICourseDetails>> getCourseDetailsList(@Header("Authorization") String authorization, @Body ModelTniCategories modelTniCategories);

    /**
     * Mixes a body and a path id. Parameter order does not matter to Retrofit, only the
     * annotations.
     */
    @POST("api/v1/MyCourses/CourseDetails/{SelectedUserId}")
    Call<List<ModelTNICourseDetails>> getUserCourseDetailsList(@Header("Authorization") String authorization, @Body ModelTniCategories modelTniCategories, @Path("SelectedUserId") int SelectedUserId);

    /**
     * The list is sent whole as the body, and the raw reply must be closed.
     */
    @POST("api/v1/MyCourses/TnaNominateRequest")
    Call<ResponseBody> PostNominationRequest(@Header("Authorization") String authorization, @Body List<ModelTNICourseDetails> modelTNIModulesListArrayList);

    /**
     * The path id is declared before the body, which is harmless because binding goes by
     * annotation.
     */
    @POST("api/v1/TNACourseRequest/PostTnaSupervisedRequest/{SelectedUserId}")
    Call<ResponseBody> PostTnaSupervisorRequest(@Header("Authorization") String authorization, @Path("SelectedUserId") int SelectedUserId, @Body List<ModelTNICourseDetails> modelTNIModulesListArrayList);

    /**
     * Same ModelUserProgress reply as getUserProgress, but the user is chosen by the body.
     */
    @POST("api/v1/mycourses/GetUserProgress")
    Call<ModelUserProgress> getUserProgressByID(@Header("Authorization") String authorization, @Body ModelUserProgressRequest modelUserProgressRequest);

    //----------------------------------------Development plans---------------------
    @POST("api/v1/c/DevelopmentPlan/EndUserDevPlan")
    Call<ModelDevelopmentPlansMainResponse> getDevelopmentplans(@Header("Authorization") String token, @Body ModelDevelopmentPlansRequest developmentPlansRequest);

    /**
     * The course id fills the segment, and the plan's courses decode as ModelCourseDetails.
     */
    @GET("api/v1/c/DevelopmentPlan/GetDevPlanCourses/{courseId}")
    Call<List<ModelCourseDetails>> getDevelopmentplansCourses(@Header("Authorization") String token, @Path("courseId") int courseId);

    /**
     * Shares CertificateResponseModel with downloadCertificate, from the GetDevPlanResult
     * endpoint.
     */
    @GET("api/v1/CertificateTemplates/GetDevPlanResult/{CourseId}")
    Call<CertificateResponseModel> downloadDevCertificate(@Header("Authorization") String token, @Path("CourseId") int CourseId);

    //-------------------------------------Certificate--------------------------------------
    @GET("api/v1/CertificateTemplates/GetCertificateTemplateResult/{CourseId}")
    Call<CertificateResponseModel> downloadCertificate(@Header("Authorization") String token, @Path("CourseId") int CourseId);

    //--------------------------Iinternal course calender-------------------------------
    @POST("api/v1/calendar/ILTCalenderData")
    Call<List<ModelCalenderEvents>> getCalenderEvents(@Header("Authorization") String token, @Body ModelCalenderRequestBody modelCalenderRequestBody);

    /**
     * Same body type as getCalenderEvents, sent to the trainer endpoint.
     */
    @POST("api/v1/calendar/ILTCalenderDataForTrainer")
    Call<List<ModelCalenderEvents>> getTrainerCalenderEvents(@Header("Authorization") String token, @Body ModelCalenderRequestBody modelCalenderRequestBody);

    //--------------------------Org calender-------------------------------
    @POST("api/v1/calendar/OrganizationCalenderData")
    Call<List<ModelCalenderEvents>> getOrgCalenderEvents(@Header("Authorization") String token, @Body ModelCalenderRequestBody modelCalenderRequestBody);

    /**
     * Overloads getOrgCalenderEvents on the body type. Passing a ModelCalenderOrgRequestBody
     * selects this version, and both versions hit the same path.
     */
    @POST("api/v1/calendar/OrganizationCalenderData")
    Call<List<ModelCalenderEvents>> getOrgCalenderEvents(@Header("Authorization") String token, @Body ModelCalenderOrgRequestBody requestBody);

    //--------------------------Attendance-------------------------------
    @POST("api/v1/ILTTrainingAttendance/GetDetailsForUserAttendance")
    Call<List<ModelAttendanceCalender>> getAttendanceDetails(@Header("Authorization") String authorization, @Body ModelILTInfo modelILTInfo);

    /**
     * Posts the attendance list as the body; the raw reply must be closed.
     */
    @POST("api/v1/ILTTrainingAttendance")
    Call<ResponseBody> postILTAttendance(@Header("Authorization") String authorization, @Body List<ModelPostAttendance> postAttendanceList);

    /**
     * Same list body as postILTAttendance, sent to the update endpoint.
     */
    @POST("api/v1/ILTTrainingAttendance/UpdateILTTrainingAttendance")
    Call<ResponseBody> postILTAttendanceUpdate(@Header("Authorization") String authorization, @Body List<ModelPostAttendance> postAttendanceList);

    /**
     * The resend data is the body, and a Boolean comes back.
     */
    @POST("api/v1/ILTTrainingAttendance/RegenerateOTP")
    Call<Boolean> postResendOTP(@Header("Authorization") String authorization, @Body ModelResendOTPData resendOTPData);

    /**
     * Token-only GET decoded into ModelUserDetails.
     */
    @GET("api/v1/user/GetUserConfiguration")
    Call<ModelUserDetails> getUserConfiguration(@Header("Authorization") String token);

    /**
     * A POST whose reply is the same ModelGetMultiLangModule list returned by the two GET variants
     * below.
     */
    @POST("api/v1/MyCourses/AddUserPrefferedCourseLanguage")
    Call<List<ModelGetMultiLangModule>> getLanguagePreferredPath(@Header("Authorization") String authorization, @Body ModelRequestGetContentPath modelRequestGetContentPath);

    /**
     * Adds the language code as a third, encoded segment to the path of getMultiLanguageModule.
     */
    @GET("api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}/{selectedLanguageCode}")
    Call<List<ModelGetMultiLangModule>> getMultiLangOnlinePath(@Header("Authorization") String authorization, @Path("CourseId") int CourseId, @Path("ModuleId") int ModuleId, @Path("selectedLanguageCode") String selectedLanguageCode);

    /**
     * Only course and module fill the path here, with no language segment.
     */
    @GET("api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}")
    Call<List<ModelGetMultiLangModule>> getMultiLanguageModule(@Header("Authorization") String authorization, @Path("CourseId") int CourseId, @Path("ModuleId") int ModuleId);

    //-----------------certification----------------------------------
    @POST("api/v1/CertificateTemplates/GetCertificateDownloadStatus")
    Call<Boolean> postCertificateDownload(@Header("Authorization") String authorization, @Body CertificateDownloadModule certificateDownloadModule);

    //-----------------Checking user token availability-------------------------
    @POST("api/v1/user/CheckUserToken")
    Call<Integer> checkUserToken(@Header("Authorization") String token);

    //-----------------bookmarking data-------------------------
    @GET("api/v1/Scorm/Mobile/{courseId}/{moduleId}")
    Call<List<ModelBookmarkingData>> getBookmarkingData(@Header("Authorization") String token, @Path("courseId") int courseId, @Path("moduleId") int moduleId);

    /**
     * Same endpoint as postBookmarkingDataSync, with ModelBookmarkingData elements instead of
     * CourseValues.
     */
    @POST("api/v1/Scorm/MobileV3")
    Call<Void> postBookmarkingData(@Header("Authorization") String authorization, @Body List<ModelBookmarkingData> bookmarkingData);

    //----------------Sync bookmarking data---------------------------
    @POST("api/v1/Scorm/MobileV3")
    Call<Void> postBookmarkingDataSync(@Header("Authorization") String authorization, @Body List<CourseValues> bookmarkingDataSync);


    //----------------------------SSO Authentication - ----------------------------------
    @POST("api/v1/saml/GetUserName")
    Call<ResponseGetSSOUser> postSSOUUID(@Body ModelUUID modelUUID);

    //------------------Authoring module------------------------------
    @GET("api/v1/AuthoringMaster/GetAuthoringMasterIdByModuleID/{ModuleId}")
    Call<Integer> getAuthoringMasterId(@Header("Authorization") String token, @Path("ModuleId") int ModuleId);

    //----------------------------------------Profile Picture Download------------------
    @GET("api/v1/mycourses/getcontent")
    Call<ResponseBody> getProfileImage(@Header("Authorization") String token);

    @GET("api/v1/mycourses/getcontentfile/{CourseId}/{ModuleId}")
    @Streaming
    Call<ResponseBody> downloadFileByUrl(@HeaderMap Map<String, String> headers, @Path("CourseId") int CourseId, @Path("ModuleId") int ModuleId);

    //----------------------------------------Process Evaluation---------------------
    @GET("api/v1/c/ProcessEvaluation/GetProcessManagement")
    Call<List<ModelProcessEvalHeader>> getProcessEvalHeader(@Header("Authorization") String token);

    /**
     * The four question getters differ only in path, and each decodes into the same
     * ModelEvalQuesMaster list.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalQuestions(@Header("Authorization") String token);

    /**
     * Paired with postProcessEvaluationCriticalAudit and postLastProcessEvaluationCriticalAudit.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForCriticalAuditEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalCriticalAuditQuestions(@Header("Authorization") String token);

    /**
     * Paired with postProcessEvaluationNightAudit and postLastProcessEvaluationNightAudit.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForNightAuditEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalNightAuditQuestions(@Header("Authorization") String token);

    /**
     * Paired with postProcessEvaluationOperationAudit and postLastProcessEvaluationOperationAudit.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForOpsAuditEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalOperationAuditQuestions(@Header("Authorization") String token);

    /**
     * The ModelProcessEvalInfo body yields a String transaction id.
     */
    @POST("api/v1/c/ProcessEvaluation/GetTransactionID")
    Call<String> geProcessTransactionID(@Header("Authorization") String token, @Body ModelProcessEvalInfo processEvalInfo);

    /**
     * The four post calls share the ModelSubmitEvaluation body and the ModelPostEvalResponse
     * reply, and differ only by path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessResult")
    Call<ModelPostEvalResponse> postProcessEvaluation(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Same body and reply types as postProcessEvaluation, sent to the critical audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessCriticalAuditResult")
    Call<ModelPostEvalResponse> postProcessEvaluationCriticalAudit(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Same body and reply types, sent to the night audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessNightAuditResult")
    Call<ModelPostEvalResponse> postProcessEvaluationNightAudit(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Same body and reply types, sent to the ops audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessOpsAuditResult")
    Call<ModelPostEvalResponse> postProcessEvaluationOperationAudit(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * The LastSubmitted calls take the same body but return a raw ResponseBody that must be
     * closed.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmitedProcessResult")
    Call<ResponseBody> postLastProcessResultEvaluation(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Same as postLastProcessResultEvaluation, for the critical audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmittedCriticalAuditResult")
    Call<ResponseBody> postLastProcessEvaluationCriticalAudit(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Same as postLastProcessResultEvaluation, for the night audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmittedNightAuditResult")
    Call<ResponseBody> postLastProcessEvaluationNightAudit(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Same as postLastProcessResultEvaluation, for the ops audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmittedOpsAuditResult")
    Call<ResponseBody> postLastProcessEvaluationOperationAudit(@Header("Authorization") String token, @Body ModelSubmitEvaluation submitEvaluation);

    /**
     * Each file in the list becomes its own multipart part. The reply is a list of Strings, one
     * per upload as the server returns them.
     */
    @Multipart
    @POST("api/v1/c/ProcessEvaluation/PostFileUpload")
    Call<List<String>> postfileupload(@Header("Authorization") String token, @Part List<MultipartBody.Part> files);

    //----------------------------------------Profab Products---------------------
    @GET("api/v1/g/Product")
    Call<List<ModelProfabProducts>> getProfabProducts(@Header("Authorization") String token);

    /**
     * Token-only GET whose category ids feed getProfabFilteredProducts.
     */
    @GET("api/v1/g/Product/GetCategory")
    Call<List<ModelProfrabCategories>> getProfabCategories(@Header("Authorization") String token);

    /**
     * Reuses the product model of getProfabProducts, filtered by the category id in the path.
     */
    @GET("api/v1/g/Product/{categoryId}")
    Call<List<ModelProfabProducts>> getProfabFilteredProducts(@Header("Authorization") String token, @Path("categoryId") int categoryId);

    /**
     * The advantages, benefits, features and images calls each take the product id as the single
     * path segment.
     */
    @GET("api/v1/g/Product/GetAdvantageByProductId/{productID}")
    Call<List<ModelProductAdvantage>> getProfabProductAdvantantages(@Header("Authorization") String token, @Path("productID") int productID);

    /**
     * Same product-id path shape as getProfabProductAdvantantages.
     */
    @GET("api/v1/g/Product/GetBenefitByProductId/{productID}")
    Call<List<ModelProductBenifits>> getProfabProductBenifits(@Header("Authorization") String token, @Path("productID") int productID);

    /**
     * Same product-id path shape, decoded into ModelProductFeature.
     */
    @GET("api/v1/g/Product/GetFeatureByProductId/{productID}")
    Call<List<ModelProductFeature>> getProfabProductFeatures(@Header("Authorization") String token, @Path("productID") int productID);

    /**
     * Same product-id path shape, decoded into ModelProfabImages.
     */
    @GET("api/v1/g/Product/GetImageByProductId/{productID}")
    Call<List<ModelProfabImages>> getProfabProductIamges(@Header("Authorization") String token, @Path("productID") int productID);

    /**
     * Posts one analytics entry, and the raw reply must be closed.
     */
    @POST("api/v1/g/Product/ProductAccessibilityEntry")
    Call<ResponseBody> getProfabAnalytics(@Header("Authorization") String token, @Body ModelGetProFabProductAnalytics productAnalytics);

    /**
     * Takes a list of entries on the plural Entries endpoint, unlike getProfabAnalytics.
     */
    @POST("api/v1/g/Product/ProductAccessibilityEntries")
    Call<ResponseBody> getProfabCompareAnalytics(@Header("Authorization") String token, @Body List<ModelGetProFabProductAnalytics> productAnalyticsList);

    /**
     * The String course id is encoded into the path, and the questions decode into a
     * ModelOpenAiQuestions list.
     */
    @GET("api/v1/c/OpenAI/Questions/{courseId}")
    Call<List<ModelOpenAiQuestions>> getOpenAI(@Header("Authorization") String token, @Path("courseId") String courseId);


}
