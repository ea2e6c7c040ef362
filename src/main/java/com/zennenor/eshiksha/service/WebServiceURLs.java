package com.zennenor.eshiksha.service;

/**
 * Holds the server endpoint paths as string constants, grouped by feature. Most are relative paths
 * with no scheme or host, so they only work once joined to a base address chosen elsewhere.
 * Segments in braces, such as {CourseID}, are placeholders to be replaced before a request is
 * sent. The text inside the braces must match exactly, including case, whatever replaces it.
 */
public class WebServiceURLs {

    // People Call
    public static final String TERMS_CONDITIONS_URL = "api/v1/User/TermsConditionsAccepted";

    //Profile
    public static final String PROGRESS_BY_USER_ID_URL = "api/v1/mycourses/GetUserProgress";
    /**
     * Paths with no placeholders carry their inputs in the request body or query, not in the path.
     */
    public static final String CHANGE_PASSWORD_URL = "api/v1/User/ChangeUserPassword";
    //My Courses
    public static final String POLICY_DOCUMENTS_URL = "api/v1/PolicyDocument";
    public static final String CENTRAL_LIBRARY_URL = "api/v1/CentralBookLibrary";
    public static final String CENTRAL_LIBRARY_CATEGORY_URL = "api/v1/CentralBookLibrary/GetAllCategory";
    public static final String JOB_RESPONSIBILITIES_URL = "api/v1/JobResponsibility/GetJobDescription";
    public static final String JOB_AID_URL = "api/v1/JobAid";
    public static final String KEY_RESULT_AREA_URL = "api/v1/KeyAreaSetting/GetKeyAreaSetting";

    // Organization Call
    public static final String GET_ORGANIZATION_URL = "api/v1/user/GetOrganizationDetails";
    /**
     * Three placeholders, filled in the order course, module, then the isOJT flag. A boolean flag
     * here becomes path text such as "true" or "false".
     */
    public static final String IS_FEEDBACK_URL = "api/v1/CourseFeedback/IsFeedbackSubmited/{CourseID}/{ModuleID}/{isOJT}";
    public static final String IS_DEV_FEEDBACK_URL = "api/v1/CourseFeedback/IsIdpFeedbackSubmited/{CourseID}";
    /**
     * Starts with "connect/" rather than "api/v1/", so it is a separate route from the versioned
     * API paths.
     */
    public static final String TOKEN_URL = "connect/token";
    /**
     * The trailing slash lets callers append a further segment directly. Removing it would merge
     * the appended text into "mycourses".
     */
    public static final String COURSE_URL = "api/v1/mycourses/";
    public static final String COURSE_CATEGORY_URL = "api/v1/Category";
    /**
     * Four positional placeholders for paging (index and size), search text and category. An empty
     * search value would leave an empty path segment, so callers need to supply some text for
     * {Search}.
     */
    public static final String COURSE_SUBCATEGORY_URL = "api/v1/SubCategory/{Index}/{Size}/{Search}/{CategoryID}";
    public static final String COURSE_SUBSET_SUBCATEGORIES_URL = "api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{SubCategory}";
    public static final String COURSE_ASSIGNMENT_API = "api/v1/Courses/GetCoursesAssignment/{AssignmentId}";
    public static final String DOWNLOAD_API = "api/v1/mycourses/getcontentfile/{CourseId}/{ModuleId}";
    public static final String CERTIFICATE_API = "api/v1/CertificateTemplates/GetCertificateTemplateResult/{CourseId}";
    public static final String DEV_CERTIFICATE_API = "api/v1/CertificateTemplates/GetDevPlanResult/{CourseId}";
    public static final String COURSE_SUBCATEGORIES_URL = "api/v1/SubCategory/GetSubCategoryByCategory/{Category}";
    public static final String MODULES_URL = "api/v1/mycourses/Getmodule/{CourseID}";
    /**
     * A leading slash, unlike most entries here. With common URL joining rules, a leading slash
     * resolves from the host root and drops any path in the base address. Keep the slash
     * consistent with how the base address is built before adding or removing it.
     */
    public static final String PROFILE_PICTURE_API = "/api/v1/user/GetMyProfilePicture";
    /** The ILT attendance OTP regeneration route; the same string as POST_RESEND_OTP. */
    public static final String REGENERATE_ATTENDANCE_OTP = "api/v1/ILTTrainingAttendance/RegenerateOTP";

    // Wall feeds
    public static final String ALl_WALL_FEEDS = "api/v1/WallFeed";
    public static final String FEED_LIKES = "api/v1/WallFeed/Like/{feedId}";
    public static final String GET_FEED_COMMENTS = "api/v1/WallFeed/Comments/{feedId}";
    public static final String POST_FEED_COMMENT = "api/v1/WallFeed/Comments";

    // Additional Resource
    public static final String ADDITIONAL_RESOURCE_URL = "api/v1/Courses/AdditionalResourceForCourse/{courseId}";

    public static final String GET_TRANSACTION_ID = "api/v1/c/ProcessEvaluation/GetTransactionID";

    public static final String POST_PROCESS_CRITICAL_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessCriticalAuditResult";
    public static final String POST_LAST_PROCESS_CRITICAL_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmittedCriticalAuditResult";
    public static final String GET_PROCESS_EVAL_CRITICAL_AUDIT_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForCriticalAuditEvaluation";

    public static final String POST_PROCESS_OPERATION_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessOpsAuditResult";
    public static final String POST_LAST_PROCESS_OPERATION_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmittedOpsAuditResult";
    public static final String GET_PROCESS_EVAL_OPERATION_AUDIT_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForOpsAuditEvaluation";

    public static final String POST_PROCESS_NIGHT_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessNightAuditResult";
    public static final String POST_LAST_PROCESS_NIGHT_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmittedNightAuditResult";
    public static final String GET_PROCESS_EVAL_NIGHT_AUDIT_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForNightAuditEvaluation";


    // Process Call
    public static final String POST_CERTIFICATE_DOWNLOD = "api/v1/CertificateTemplates/GetCertificateDownloadStatus";
    /**
     * Leading slash; see PROFILE_PICTURE_API for how that affects joining.
     */
    public static final String ENROLL_COURSE_URL = "/api/v1/mycourses/enrollCourse/{CourseId}";
    public static final String USER_LOGOUT = "api/v1/user/userlogout";
    public static final String PROFILE_PICTURE_UPLOAD_URL = "api/v1/user/ProfilePictureUpload";
    public static final String CHECK_USER_TOKEN = "api/v1/user/CheckUserToken";
    public static final String VERIFY_OTP_URL = "api/v1/user/ForgotPasswordotp";
    public static final String NEW_PASSWORD = "api/v1/user/NewPassword";
    public static final String FORGOT_PASSWORD_URL = "api/v1/user/ForgotPassword";
    /**
     * The literal "null" segment is sent as the text "null" between page size and notification
     * type. The page values fill {PageIndex} and {PageSize}.
     */
    public static final String NOTIFICATION_URL = "api/Notification/tlsnotification/{PageIndex}/{PageSize}/null/{notificationType}";
    public static final String ORGANIZATION_DATA_URL = "api/v1/User/GetOrganizationData";
    /**
     * The trailing "true" is a fixed path value, not a placeholder. GET_VERSION2New_URL adds the
     * organisation code as a further segment.
     */
    public static final String GET_VERSION_URL = "api/v1/Version/GetAndroidVersion/true";
    public static final String GET_VERSION2New_URL = "api/v1/Version/GetAndroidVersionV2/true/{OrgCode}";
    // My Supervisor and Team
    public static final String MY_SUPERVISOR_URL = "api/v1/user/GetUserSupervisor";
    public static final String MY_TEAM_URL = "api/v1/user/GetUserMyTeam";
    /**
     * Six positional placeholders. Keep the order in step with whatever fills them, because the
     * three boolean flags are not self-describing once substituted.
     */
    public static final String ASSESSMENT_REVIEW_QUESTION = "api/v1/AssessmentQuestion/GetAssessmentReview/{CourseId}/{ModuleId}/{AssessmentSheetConfigId}/{IsPreAssessment}/{IsContentAssessment}/{IsAdaptiveLearning}";
    //Media library
    public static final String MEDIA_LIBRARY_LIST_URL = "api/v1/MediaLibrary/Album";
    public static final String MEDIA_IMAGE_URL = "api/v1/MediaLibrary/Album/{id}";
    public static final String MEDIA_IMAGE_URL_SEARCH = "api/v1/MediaLibrary/Album/{id}/{search}";
    //Media Event
    public static final String MEDIA_EVENT_LIST_URL = "api/v1/MediaEvent/AlbumsV2";
    public static final String MEDIA_EVENT_IMAGE_URL = "api/v1/MediaEvent/Album/{id}";
    public static final String NOTIFICATION_COUNT_URL = "api/Notification/tlsnotification/count";
    public static final String NOTIFICATION_READ_URL = "api/Notification/tlsnotification/Read/{NotificationID}";
    public static final String MARK_ALL_AS_READ_URL = "api/Notification/TlsNotification/MarkAllAsRead";
    /**
     * Identical to MARK_ALL_AS_READ_URL, so both names reach the same endpoint.
     */
    public static final String POST_READ_ALL_COUNT = "api/Notification/TlsNotification/MarkAllAsRead";
    // Discussion Forum
    public static final String DISCUSSION_FORUM_URL = "api/v1/DiscussionForum/GetDiscussionForumByCourseId/{CourseID}";
    /**
     * Same route as DISCUSSION_FORUM_URL without the placeholder. The course id is appended after
     * the trailing slash.
     */
    public static final String DISCUSSION_FORUM_URL_V1 = "api/v1/DiscussionForum/GetDiscussionForumByCourseId/";
    /**
     * Leading and trailing slash. The parent id is appended to the end.
     */
    public static final String DISCUSSION_FORUM_URL_V2 = "/api/v1/DiscussionForum/GetAllDiscussionCommentsByParentId/";
    //Assessment
    public static final String ASSESSMENT_HEADER_URL = "api/v1/AssessmentQuestion/GetAssessmentHeaderDetails/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}";
    /**
     * Has four flags, not five. Unlike ASSESSMENT_HEADER_URL, it has no adaptive-learning flag.
     */
    public static final String ASSESSMENT_CONFIGURATION_ID_URL = "api/v1/Courses/GetAssessmentConfigurationID/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}";
    public static final String ASSESSMENT_QUESTION_URL = "api/v1/AssessmentQuestion/GetQuestions/{courseID}/{moduleID}/{assessmentConfigurationID}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}";
    /**
     * Ends in a slash after {moduleID}, so the filled path keeps a trailing slash.
     */
    public static final String ASSESSMENT_QUESTION_URL_MANAGER = "api/v1/AssessmentQuestion/GetManagerEvaluationQuestionsDetails/{courseID}/{moduleID}/";
    public static final String POST_ASSESSMENT_QUESTION_URL = "api/v1/AssessmentQuestion/PostAssessmentQuestion";
    public static final String POST_ASSESSMENT_QUESTION_URL_MANAGER = "api/v1/AssessmentQuestion/PostManagerEvaluation";
    /**
     * This entry and the next two adaptive-assessment entries start with a slash; see
     * PROFILE_PICTURE_API.
     */
    public static final String GET_ADAPTIVE_ASSESSMENT_QUESTION = "/api/v1/AssessmentQuestion/GetAdaptiveQuestions/{courseId}";
    public static final String POST_ADAPTIVE_ASSESSMENT_QUESTION = "/api/v1/AssessmentQuestion/PostAdaptiveAssessment";
    public static final String GET_ADAPTIVE_ASSESSMENT_DETAILS = "/api/v1/AssessmentQuestion/GetAdaptiveAssessmentHeader/{courseId}";
    public static final String START_ASSESSMENT_URL = "api/v1/AssessmentQuestion/StartAssessment";
    //Feedback
    public static final String FEEDBACK_CONFIGURATION_ID_URL = "api/v1/Courses/GetFeedbackConfigurationID/{feedbackId}";
    public static final String FEEDBACK_QUESTION_URL = "api/v1/CourseFeedback/GetFeedbackByConfigurationId/{configId}";
    public static final String FEEDBACK_SUBMIT_URL = "api/v1/CourseFeedback/SubmitFeedback";
    public static final String GET_ASSESSMENT_RESULT_CONFIGURATIONS = "api/v1/courses/GetConfigAssessmentResult/{courseId}";
    public static final String ASSESSMENT_SHOW_ANSWER = "api/v1/courses/GetAssessmentOptionReview/{courseId}";
    //Survey
    public static final String SURVEY_GRAPH_URL = "api/v1/SurveyManagement/GetSurveyQuestionTypeAhead/{SurveyID}";
    public static final String SURVEY_LIST_URL = "api/v1/SurveyManagement/GetAllSurveyManagementForEndUser";
    public static final String SURVEY_URL = "api/v1/SurveyManagement/GetMultipleBySurveyId/{SurveyID}";
    public static final String SURVEY_SUBMIT_URL = "api/v1/SurveyManagement/SurveyResult/PostMultiple";
    /**
     * The prefix is upper-case "API", unlike every other entry. Route matching may treat it
     * differently on servers that compare paths by case.
     */
    public static final String SURVEY_SHOW_QUESTION_WISE_GRAPH = "API/v1/SurveyReport/SurveyStatusQuestionWiseGraph";
    public static final String GET_IS_NESTED_SURVEY = "api/v1/SurveyManagement/IsSurveyNested/{surveyID}";
    public static final String GET_NESTED_SURVEY_QUESTION_BY_ID = "api/v1/SurveyManagement/GetQuestionByQuestionId/{queId}";
    public static final String GET_NESTED_SURVEY_OPTIONS = "api/v1/SurveyManagement/GetOptionsByLcmsQuestion/{surveyID}/{queId}";
    public static final String GET_SURVEY_ROOT_QUESTION = "api/v1/SurveyManagement/GetRootQuestion/{surveyID}";
    /**
     * Trailing slash with no placeholder. Any id is expected to be appended.
     */
    public static final String POST_SUBMIT_NESTED_SURVEY = "api/v1/SurveyManagement/SubmitNestedSurvey/";
    //Poll
    public static final String ALL_POLLS_URL = "api/v1/PollsManagement/GetAllPollsManagementForEndUser";
    public static final String POLL_TOTAL_URL = "api/v1/PollsManagement/GetTotal/{PollID}";
    public static final String POLL_SUBMIT_URL = "api/v1/PollsManagement/PollsResult";
    public static final String POLL_EXISTS_URL = "api/v1/PollsManagement/ExistsPoll/{PollID}";
    //Rating
    public static final String POST_RATING_AND_REVIEW = "api/v1/courserating";
    public static final String GET_REVIEW_AND_RATINGS = "api/v1/CourseRating/GetReviewByCourseId/{courseId}";
    public static final String GET_IS_RATING_EXISTS = "api/v1/CourseRating/ExistsCourseRating/{courseId}";

    public static final String GET_PAGE_NO = "/api/v1/AuthoringMaster/GetPageNumber/{AuthoringId}";
    /**
     * Placeholders are filled in the order authoring id, page number, start page. GET_PAGE_NO uses
     * the same {AuthoringId} name.
     */
    public static final String GET_AUTHORING_DETAIL = "/api/v1/AuthoringMaster/GetDetailsByAuthoringId/{AuthoringId}/{PageNo}/{StartPage}";
    public static final String GET_RANK_URL = "api/v1/User/GetRanking";
    public static final String GET_TOP_RANKS_URL = "api/v1/User/GetTopRanking";
    public static final String GET_MY_RANK_URL = "api/v1/User/GetMyRanking";

    //ILT
    public static final String POST_SCHEDULE_ENROLLMENT_REQUEST = "api/v1/ScheduleEnrollmentRequest";
    public static final String GET_CALENDER_EVENTS_URL = "api/v1/calendar/ILTCalenderData";
    public static final String GET_TRAINER_CALENDER_EVENTS_URL = "api/v1/calendar/ILTCalenderDataForTrainer";
    public static final String GET_SCHEDULES_URL = "api/v1/ILTTrainingAttendance/{index}/{pageSize}/{search}/{searchText}/{showAllData}";
    /**
     * The count route for the schedule list. It shares the ILTTrainingAttendance prefix with
     * POST_ATTENDANCE_URL.
     */
    public static final String GET_SCHEDULES_COUNT_URL = "api/v1/ILTTrainingAttendance/Count";
    public static final String POST_ATTENDANCE_URL = "api/v1/ILTTrainingAttendance";
    public static final String POST_USER_ATTENDANCE_DETAILS = "api/v1/ILTTrainingAttendance/GetDetailsForUserAttendance";
    /**
     * Leading slash. This route reads one configurable parameter by key, like the other
     * ConfigurableParameters/GetValue entries.
     */
    public static final String GET_ILT_ATTENDANCE_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/AttendanceOnCurrentDate";
    public static final String GET_USER_SETTING_URL = "api/v1/user/UserSetting/{index}/{pageSize}";
    //ILT
    public static final String ILT_REQUEST_RESPONSE_URL = "api/v1/ILTRequestResponse/GetByModuleID/{ModuleID}/{CourseID}";
    public static final String POST_REQUEST = "api/v1/ILTRequestResponse/PostRequest";
    /**
     * Same string as POST_REQUEST.
     */
    public static final String ILT_AVAILABILITY_POST_URL = "api/v1/ILTRequestResponse/PostRequest";
    public static final String GET_USER_URL = "api/v1/user/GetUserProfile";
    /**
     * Paging is fixed in the path as page 1, size 100, with a literal "null" segment. More than
     * 100 records cannot be reached through this constant alone. The trailing slash allows one
     * more appended segment.
     */
    public static final String TNA_DETAILS_LIST_URL = "api/v1/TNACourseRequest/GetTnaRequestsDetails/1/100/null/";
    public static final String TNA_CATEGORIES_LIST_URL = "api/v1/Category/GetTnaCategories";
    /**
     * Same route as TNA_COURSE_DETAILS, which leaves the user id to be appended instead of
     * substituted.
     */
    public static final String TNA_USER_COURSE_DETAILS = "api/v1/MyCourses/CourseDetails/{SelectedUserId}";
    public static final String TNA_NOMINATION_REQUEST = "api/v1/MyCourses/TnaNominateRequest";
    public static final String GET_USER_BYSEARCH_URL = "api/v1/User/GetTypeAhead";
    public static final String GET_USER_BY_ID_URL = "api/v1/User/GetUserDetailsById";
    public static final String MANAGER_DASHBOARD_URL = "api/v1/AnalyticalDashboard/GetDashboardCourseData";
    public static final String GET_ALL_QUIZZES_URL = "api/v1/QuizzesManagement/GetAllQuizzesManagementForEndUser";
    public static final String GET_QUIZ_QUESTIONS = "api/v1/QuizzesManagement/GetByQuizId/{id}";
    public static final String GET_REVIEW_QUIZ_ANSWERS = "api/v1/QuizzesManagement/GetQuizQuestionOptionDetails/{id}";
    public static final String POST_SUBMIT_QUIZ_ANSWERS = "api/v1/QuizzesManagement/QuizResult";
    /**
     * Same route as GET_QUIZ_EXISTS_STATUS, differing only in the placeholder name ({QuizID}
     * versus {id}).
     */
    public static final String CHECK_QUIZ_STATUS = "api/v1/QuizzesManagement/ExistsQuiz/{QuizID}";
    //Publication

    public static final String INTERESTING_ATRICLE_URL = "api/v1/InterestingArticles/ArticleCategoryGetAll/";
    public static final String PUBLICATION_LIST_URL = "api/v1/Publications/GetAllPublicationsByFolders/{id}";
    public static final String PUBLICATION_TRUE_LIST_URL = "api/v1/Publications/GetPublicationFolders/";
    public static final String GET_SEARCHED_PUBLICATION = "api/v1/Publications/GetAllPublicationsByFolders/{id}/{search}";
    public static final String GET_SEARCHED_PUBLICATION_BY_SUBFOLDER = "api/v1/Publications/GetAllPublicationsBySubFolders/{id}/{search}";



    public static final String CREATE_DISCUSSION_TOPIC_URL = "api/v1/DiscussionForum";

    public static final String MY_TEAM_REMINDER_URL = "api/V1/SocialMedia/SocialMediaMultiple";
    public static final String MY_TEAM_MASTER_ID_URL = "api/v1/User/GetUserMasterId";
    public static final String MY_TEAM_COURSE_REMINDER_URL = "api/v1/Courses/AddCourseUserWiseEmailReminder";
    public static final String USER_CONFIGURATION_URL = "api/v1/user/GetUserConfiguration";

    /**
     * The final segment is a parameter key. The server looks it up by that exact text.
     */
    public static final String GET_SHOWTAB_COURSES = "api/v1/ConfigurableParameters/GetValue/SHOW_TAB_MYCOURSES";

    public static final String GET_PROCESS_EVAL_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForEvaluation";

    public static final String CONTENT_COMPLETION_URL = "api/v1/ContentCompletionStatus";
    public static final String USER_PROGRESS_URL = "api/v1/mycourses/GetUserProgressStatusCount";
    public static final String GET_USER_COURSES_URL = "api/v1/mycourses/GetAllUserCourses";
    /**
     * Apart from {id}, every filter is fixed as the text "null", and the last flag is fixed as
     * "false".
     */
    public static final String GET_USER_COURSES_COUNT_URL = "api/v1/myCourses/GetUserCoursesCount/{id}/null/null/null/null/null/false";

    public static final String CHECK_ASSIGNMENT_SUBMIT_API = "api/v1/Courses/CheckAssignmentSubmitted";
    public static final String ADD_ASSIGNMENT_DETAILL_API = "api/v1/Courses/AddAssignmentDetails";
    public static final String GET_ASSIGNMENT_BY_ID_API = "api/v1/Courses/GetAssignmentDetailsById";
    /**
     * Fixed to page 1, size 10. Only the first ten requests are returned through this path.
     */
    public static final String TNA_SUPERVISOR_LIST_URL = "api/v1/TNACourseRequest/GetAllTnaRequests/1/10/null/";
    public static final String TNA_SUPERVISOR_REQUEST = "api/v1/TNACourseRequest/PostTnaSupervisedRequest/{SelectedUserId}";
    public static final String GET_IS_COURSE_APPLICABLE = "api/v1/mycourses/IsCourseApplicableToUser/{courseId}";
    public static final String TNA_REQUEST_BY_USER = "api/v1/TNACourseRequest/GetTnaRequestsByUser/{SelectedUserId}";

    public static final String EXTERNAL_COURSE_URL = "api/v1/c/ExternalCourses/GetExternalCoursesFromDB/";
    /**
     * The second filter is fixed to "null". EXTERNAL_SUBCATEGORY_URL and
     * EXTERNAL_SUB_SUBCATEGORY_URL fix the first filter to "null" instead.
     */
    public static final String EXTERNAL_TYPE_URL = "api/v1/c/ExternalCourses/GetExternalCoursesCategory/{Provider}/null";
    public static final String EXTERNAL_PROVIDER_URL = "api/v1/c/ExternalCourses/GetExternalCoursesProviders";
    public static final String EXTERNAL_LANGUAGE_URL = "api/v1/c/ExternalCourses/GetExternalCoursesLanguage";
    public static final String EXTERNAL_SUBCATEGORY_URL = "api/v1/c/ExternalCourses/GetExternalSubCoursesCategory/null/{Category}";
    public static final String EXTERNAL_SUB_SUBCATEGORY_URL = "api/v1/c/ExternalCourses/GetExternalSubSubCoursesCategory/null/{Category}/{SubCategory}";
    public static final String EXTERNAL_COURSE_CATEGORY_URL = "api/v1/c/ExternalCourses/GetExternalCoursesCategoryV2/{Provider}";


    /**
     * The base route for configurable parameters. The GetValue entries below append a key to it.
     */
    public static final String GET_APPLICATION_CONFIGURATION_STATUS_URL = "/api/v1/ConfigurableParameters";

    public static final String GET_ASSESSMENT_PERCENTAGE_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/ShowAssessmentPercentage";
    public static final String GET_PREREQUISITE_COURSE_STATUS = "api/v1/Courses/GetPrerequisiteCourseStatus";

    public static final String GET_EXTERNAL_COURSES_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/SHOW_EXTERNAL_COURSES";


    public static final String DEVELOPMENT_PLANS_COURSE_URL = "api/v1/c/DevelopmentPlan/EndUserDevPlan";
    public static final String DEVELOPMENT_PLANS_COURSELIST_URL = "api/v1/c/DevelopmentPlan/GetDevPlanCourses/{courseId}";
    public static final String COURSE_ENROLL_URL = "api/v1/ConfigurableParameters/GetValue/COURSE_ENROLL";
    public static final String COURSE_ENROLL_REQUEST_URL = "api/v1/c/coursesenrollrequest/getStatus/{CourseId}";
    public static final String REQUEST_FOR_COURSE_URL = "api/v1/c/coursesenrollrequest/PostCourseRequest";
    /**
     * This captcha route and CREATE_CAPTCHAV2 share the "connect/" prefix with TOKEN_URL.
     */
    public static final String CREATE_CAPTCHA = "connect/Captcha";

    public static final String GET_ALLIMAGES = "api/v1/user/GetAllImagesData";

    //lmsEndUserApi
    public static final String GET_USER_JOB_ROLE = "api/v1/mycourses/GetUserJobRoleByUserId";
    public static final String GET_JOB_ROLE = "api/v1/mycourses/JobRoleTypeAhead/{searchKeyword}";
    public static final String ADD_JOB_ROLE = "api/v1/mycourses/AddCareerJobRoles";
    /**
     * Same string as GET_USER_JOB_ROLE.
     */
    public static final String GET_RECOMMENDED_JOB_ROLE = "api/v1/mycourses/GetUserJobRoleByUserId";
    public static final String MASTER_TEST = "api/v1/JobRole/GetMasterTestCourseDetails/{JobRoleId}";
    public static final String GET_MULTILANGUAGE_COURSE = "api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}";
    public static final String GET_ONLINEMODULE_PATH = "api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}/{selectedLanguageCode}";
    public static final String GET_LANGUAGE_PREFERRED_MODULE_PATH = "api/v1/MyCourses/AddUserPrefferedCourseLanguage";
    public static final String VIEW_POSITIONS = "api/v1/mycourses/ViewPositions";
    public static final String GET_COMPETENCY_MASTER_COURSE_DETAILS = "api/v1/mycourses/GetCompetencyMasterCourseDetails";
    /**
     * Same string as GET_COMPETENCY_MASTER_COURSE_DETAILS.
     */
    public static final String GET_MANAGER_EVALUATED_COURSES = "api/v1/mycourses/GetCompetencyMasterCourseDetails";
    public static final String GET_BULK_MANAGER_EVALUATED_COURSES = "api/v1/mycourses/GetManagerEvaluationData";
    public static final String GET_CAREER_JOB_ROLE = "api/v1/mycourses/GetCareerJobRolesNames";
    /**
     * Same string as GET_CAREER_JOB_ROLE.
     */
    public static final String GET_CAREER_JOB_NAMES = "api/v1/mycourses/GetCareerJobRolesNames";
    /**
     * Paging (1, 10), sort ("recently") and the tab name ("CareerPath") are fixed path values.
     * Only the first ten courses come back. GET_USER_ROLE_BASED_COURSES differs only in the tab
     * name ("YourJobRole").
     */
    public static final String GET_CAREER_BASED_COURSES = "api/v1/mycourses/1/10/null/null/null/null/null/false/recently/null/CareerPath/null";
    public static final String GET_USER_ROLE_BASED_COURSES = "api/v1/mycourses/1/10/null/null/null/null/null/false/recently/null/YourJobRole/null";
    public static final String GET_TERMS_CONDITIONS_URL = "api/v1/Version/GetTermsAndConditions";
    public static final String GET_AUTHENTICATION_OTP = "api/v1/user/GetAuthenticationOTP";
    public static final String GET_STATUS_CODE_RESULT = "api/v1/user/GetStatusCodeResult";
    public static final String GET_DASHBOARD_CONFIGURATION = "api/v1/User/GetUserDashboardConfiguration";
    public static final String GET_MOBILE_PERMISSIONS = "api/v1/User/GetMobilePermissions";

    public static final String CREATE_CAPTCHAV2 = "connect/CaptchaV2";


    /*Todo Task*/

    public static final String GET_TODO_LIST_URL = "/api/v1/ToDoPriorityList/GetToDoList";

    /*Manager Role*/
    public static final String GET_TEAM_MEMBERS_LIST = "api/v1/AnalyticalDashboard/GetDashboardCourseData";
    /**
     * Same string as MY_TEAM_URL.
     */
    public static final String GET_REPORTING_TEAM_MEMBERS_LIST = "api/v1/user/GetUserMyTeam";
    /**
     * The placeholder is spelled {ORGCode}, unlike {OrgCode} in GET_VERSION2New_URL. Each must
     * match its own replacement.
     */
    public static final String GET_ON_PREMISE_URL = "api/v1/AccountConfiguration/IsOnPremise/{ORGCode}";
    public static final String GET_CEO_MSG_PROFILE_IMG = "api/v1/User/GetCEOProfile";

    public static final String TNA_COURSE_DETAILS = "api/v1/MyCourses/CourseDetails/";


    /**
     * Both trailing numbers are fixed path values, not placeholders.
     */
    public static final String GAMIFICATION_VERSION_URL  = "api/v1/GamificationMobilePackage/1/2";

    /*SCORM bookmarking*/
    public static final String GET_BOOKMARKING_URL = "api/v1/Scorm/Mobile/{courseId}/{moduleId}";
    public static final String POST_BOOKMARKING_URL = "api/v1/Scorm/Mobile";

    /**
     * A separate write route (MobileV3) from POST_BOOKMARKING_URL. The server treats the two paths
     * as distinct endpoints.
     */
    public static final String POST_BOOKMARKING_URLSYNC = "api/v1/Scorm/MobileV3";

    public static final String GET_BLOB_STORAGE_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/Enable_BlobStorage";


    /*Calendar and learning history*/
    public static final String GET_ORG_CALENDER_EVENTS_URL = "api/v1/calendar/OrganizationCalenderData";
    public static final String GET_ORG_CALENDER_ACADEMY_URL = "api/v1/ILTSchedule/GetAcademyTypeAhead/Internal";
    /**
     * Fixed to page 1, size 20, and the status "Completed", with a trailing slash after it.
     */
    public static final String GET_LEARNING_HISTORY = "api/v1/ModuleCompletionStatus/GetModuleStatus/1/20/{courseid}/Completed/";


/* RewardPoints*/

    public static final String GET_REWARD_POINTS_LIST = "api/v1/RewardPoints/GetRewarPointUser/{index}/{pageSize}";
    public static final String GET_REWARD_POINTS_DETAILS_LIST = "api/v1/RewardPoints/GetRewarPointDetails/{rewardDate}";
    /**
     * Ends with a slash after {pageSize}.
     */
    public static final String GET_REWARD_RULES = "api/v1/RewardPoints/GetRewardRules/{page}/{pageSize}/";
    public static final String GET_LCP_LIST = "api/v1/RewardPoints/GetRewarPointUser/{page}/{pageSize}";

    /*User configuration Profile*/

    public static final String GET_SUPERVISOR = "api/v1/User/SearchApplicationTypeAhead/{supervisor}";
    public static final String GET_STORE_SEARCH_LIST = "api/v1/user/Configuration/group/{store}";
    public static final String GET_STORE_LIST = "api/v1/user/Configuration/location";
    public static final String GET_TCP_DETAILS = "api/v1/c/TCP/GetTCPDetails";
    public static final String GET_LCP_TCP_DETAILS = "api/v1/c/TCP/GetLCPTCPDetails";

    public static final String GET_EVAL_TITLE = "api/v1/c/ProcessEvaluation/GetProcessManagement";

    public static final String POST_FILE_UPLOAD = "api/v1/c/ProcessEvaluation/PostFileUpload";
    public static final String POST_PROCESS_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessResult";
    public static final String POST_LAST_PROCESS_RESULT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmitedProcessResult";


    /**
     * Leading slash. "count" is a literal final segment on the same route as the reward-point user
     * list.
     */
    public static final String GET_REWARD_COUNT= "/api/v1/RewardPoints/GetRewarPointUser/count";
    public static final String GET_USER_COMPETENCY_SKILL= "/api/v1/mycourses/GetUserCurrentJobRoleCompetencies";
    public static final String GET_INTERESTING_ARTICLE_TOPICS= "api/v1/InterestingArticles/ArticleCategoryById/{id}";
    public static final String GET_REWARD_POINT_USER= "/api/v1/RewardPoints/GetRewarPointTotalUser";

    /*New Schedule*/
    public static final String GET_NEW_SCHEDULE_DETAILS = "api/v1/ILTTrainingAttendance/GetILTSchedules/{pageIndex}/{pageSize}/{courseID}/{moduleID}";
    public static final String POST_RESEND_OTP = "api/v1/ILTTrainingAttendance/RegenerateOTP";
    public static final String POST_UPDATE_ATTENDANCE_URL = "api/v1/ILTTrainingAttendance/UpdateILTTrainingAttendance";

    public static final String GET_SCHEDULE_NEW_LIST = "api/v1/ILTSchedule/GetScheduleData";

    public static final String GET_SCHEDULE_TOPICS = "api/v1/ModuleTopicAssociation/GetTopicDetailsByModuleId/{ModuleId}";
    public static final String GET_NEW_SCHEDULE_BY_ID = "api/v1/ILTSchedule/GetScheduleDetailsByID";

    public static final String GET_ILT_REQUEST_RESPONSE = "api/v1/ScheduleEnrollmentRequest/GetByModuleID/{moduleID}/{courseID}";

    public static final String GET_ILT_REQUEST_RESPONSE_NEW = "api/v1/ILTRequestResponse/GetByModuleID/{moduleID}/{courseID}";

    public static final String GET_COURSE_REQUESTED = "api/v1/ScheduleEnrollmentRequest/GetCourseRequestedFrom/{courseID}";

    public static final String GET_AUTHORING_MASTERID = "api/v1/AuthoringMaster/GetAuthoringMasterIdByModuleID/{ModuleId}";

    public static final String GET_ALISON_CATEGORISED_COURSES = "api/v1/c/Alison/GetCoursesByCategoryID/{categoryId}";
    /**
     * Same route as GET_NAVIGATE_TO_ALISON_COURSE. Only the placeholder name differs.
     */
    public static final String GET_ALISON_ENROLLED_COURSE_URL = "api/v1/c/Alison/GetCourseEnrolledLink/{courseName}";
    public static final String GET_NAVIGATE_TO_ALISON_COURSE = "api/v1/c/Alison/GetCourseEnrolledLink/{courseShortName}";
    public static final String GET_ALISON_COURSE_DETAILS= "api/v1/c/Alison/GetMyCoursesDetailed";
    public static final String GET_ALISON_COURSE_CATEGORIES = "api/v1/c/Alison/GetAllAlisonCategories";
    public static final String GET_ALISON_PROGRESS_GRAPH = "api/v1/c/Alison/AlisonGraphDetails";
    public static final String GET_ALISON_LINK = "api/v1/c/Alison/GetAlisonLoginLink";
    public static final String GET_ALISON_COURSE_FROM_LMS= "api/v1/c/Alison/GetMyCoursesFromLMS";


    public static final String GET_USER_PERMISSIONS= "api/v1/rolepermission/GetUserPermissions";

    /* Product URLS*/


    public static final String GET_PROFAB_PRODUCTS = "api/v1/g/Product";
    /**
     * Differs from GET_PROFAB_PRODUCTS only by the appended category id.
     */
    public static final String GET_PROFAB_PRODUCT_DETAILS= "api/v1/g/Product/{categoryId}";
    public static final String GET_PROFAB_PRODUCT_INFO= "api/v1/g/Product/GetProductByProductId/{productID}";
    public static final String GET_PROFAB_PRODUCT_IMAGES= "api/v1/g/Product/GetImageByProductId/{productID}";
    public static final String GET_PROFAB_FEATURE= "api/v1/g/Product/Feature";
    public static final String GET_PROFAB_FEATURE_DETAILS= "api/v1/g/Product/GetFeatureByProductId/{productID}";
    public static final String GET_PROFAB_BENIFIT_DETAILS= "api/v1/g/Product/GetBenefitByProductId/{productID}";
    public static final String GET_PROFAB_ADVANTAGE= "api/v1/g/Product/Advantage";
    public static final String GET_PROFAB_ADVANTAGE_DETAILS= "api/v1/g/Product/GetAdvantageByProductId/{productID}";
    public static final String GET_PROFAB_ANALYTICS= "api/v1/g/Product/ProductAccessibilityEntry";
    public static final String GET_PROFAB_COMPARE_ANALYTICS= "api/v1/g/Product/ProductAccessibilityEntries";
    public static final String GET_PROFAB_CATEGORIES= "api/v1/g/Product/GetCategory";



    public static final String GET_EXPIRING_COURSES ="api/v1/ConfigurableParameters/GetValue/EXPIRED_COURSES";


    public static final String OPEN_AI_URL ="api/v1/c/OpenAI/Questions/{courseId}";

    public static final String GET_SEARCHED_MEDIA= "api/v1/MediaLibrary/AlbumsV2";
    public static final String GET_REFRESHED_PROGRESS_STATUS ="api/v1/MyCourses/RefreshCourseProgressStatus";

    public static final String GET_SEARCHED_LIBRARY_BOOKS= "api/v1/CentralBookLibrary/SearchBookByCategory/{searchBook}";
    public static final String GET_SEARCHED_LIBRARY_CATEGORYWISE_BOOK= "api/v1/CentralBookLibrary/GetBookByCategory/{category}";
    public static final String GET_SEARCHED_INTERESTING_ARTICLE= "api/v1/InterestingArticles/ArticleSearch/{id}/{searchArticle}";

    public static final String GET_IMAGE_CONTENT ="api/v1/mycourses/getcontent";

    public static final String GET_QUIZ_EXISTS_STATUS = "api/v1/QuizzesManagement/ExistsQuiz/{id}";
    public static final String GET_SURVEY_EXIST_STATUS = "api/v1/SurveyManagement/GetBySurveyId/{id}";

    /**
     * Three placeholders, with a leading slash. As with other search paths, {search} needs a
     * value, or the path gets an empty segment.
     */
    public static final String GET_MY_SUGGESTION = "/api/v1/MySuggestion/{page}/{pageSize}/{search}";
    public static final String POST_MY_SUGGESTION = "/api/v1/MySuggestion";
    public static final String POST_MY_SUGGESTION_FILE = "api/v1/MySuggestion/PostFileUpload";
    public static final String NEWS_UPDATE_URL = "api/v1/NewsUpdates";
    /**
     * Leading slash. The query text is placed in the path, so characters such as "/" or "?" in it
     * must be encoded first.
     */
    public static final String NEWS_UPDATE_SEARCH_API= "/api/v1/NewsUpdates/Search/{query}";

    public static final String GET_PUBLICATION_SOCIAL_FILE = "api/v1/Publications/GetSocialFile";

    public static final String POST_UUID_FOR_SSO = "api/v1/saml/GetUserName";



}
