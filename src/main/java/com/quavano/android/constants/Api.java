/*
 * Builds the network addresses the app calls, all from two roots read once when the class
 * initializes. BASE_URL comes from the system property api.base_url and BASE_URL_PC comes from
 * api.base_url_pc, each with a built-in default. Every other string here joins one of those roots
 * to a relative path under api.php. Because the roots come from a runtime lookup, none of these
 * fields is a compile-time constant: other classes read them at run time, and their first read
 * triggers the initialization. The Web class builds its page addresses from BASE_URL in the same
 * way.
 */
package com.quavano.android.constants;

/**
 * Holds only static fields and no methods, so nothing here sends a request; each caller chooses
 * the HTTP method and parameters. Static initializers run top to bottom, which is why the three
 * root fields come first. A field built from BASE_URL must be declared below it. Moving a root
 * under its users would either fail to compile or, through a qualified Api.BASE_URL reference,
 * read null, because string concatenation turns null into the text null and yields addresses such
 * as nullapi.php/Login/outLogin.html.
 */
public class Api {
    public static String            BASE_URL                                = System.getProperty("api.base_url", "http://app.store.example/");
    public static String BASE_URL_NO_END=BASE_URL.replaceAll("/$", "");
    public static String             BASE_URL_PC                             = System.getProperty("api.base_url_pc", "http://store.example/");
    /**
     * 图片上传
     */
    public static String             IMAGE_UPLOAD                            = BASE_URL+"api.php/Common/GoodsImgUpload.html";
    /**
     * 更新地址
     */
    public static final String APP_UPDATE = BASE_URL + "api.php/AppVersion/getVersionInfo.html";
    /**
     * Built like APP_UPDATE above it, from BASE_URL plus a path ending in .html. Its value is
     * fixed when the class initializes. A different api.base_url takes effect only if the property
     * is set before the first access to any field of Api or Web; setting it afterwards leaves this
     * and every other address unchanged.
     */
    public static final String APP_RULE = BASE_URL + "api.php/app/getAppRule.html";

    /**
     * 登录地址
     */
    public static String LOGIN_URL   =BASE_URL+"api.php/Login/NoVerifySubmitLogin.html";
    /**
     * 退出地址
     */
    public static String LOGIN_OUT   =BASE_URL+"api.php/Login/outLogin.html";
    /**
     *商品分类接口
     */
    public static String SHOP_TYPE_LIST   =BASE_URL+"api.php/Goods/UseringPutongGoodsCategory.html";
    /**
     * 商品列表接口
     */
    public static String           SHOP_INFO_LIST=BASE_URL+"api.php/Goods/GoodsList.html";
    /**
     * 计次商品列表接口
     */
    public static String           TIME_INFO_LIST=BASE_URL+"api.php/JiciGoods/GoodsList.html";
    /**
     * 计次分类接口
     */
    public static String             TIME_TYPE_LIST=BASE_URL+"api.php/JiciGoods/UseringJiciGoodsCategory.html";
    /**
     *商品详情接口
     */
    public static String             PT_SHOP_INFO   =BASE_URL+"api.php/Goods/GoodsInfo.html";
    /**
     *计次商品详情接口
     */
    public static String             TIME_SHOP_INFP   =BASE_URL+"api.php/JiciGoods/GoodsInfo.html";
    /**
     *保存商品详情接口
     */
    public static final String PT_SHOP_INFO_SAVE   =BASE_URL+"api.php/Goods/SaveGoodsInfo.html";
    /**
     *保存计次商品详情接口
     */
    public static final String TIME_SHOP_INFO_SAVE   =BASE_URL+"api.php/JiciGoods/SaveGoodsInfo.html";
    /**
     * 商品单位
     */
    public static final String COMPANY_TYPE_LIST   =BASE_URL+"api.php/Goods/UnitList.html";
    /**
     *保存普通商品分类接口
     */
    public static final String PT_SHOP_TYPE_SAVE   =BASE_URL+"api.php/Goods/SaveGoodsCategory.html";
    /**
     *保存计次商品分类接口
     */
    public static final String TIME_SHOP_TYPE_SAVE   =BASE_URL+"api.php/JiciGoods/SaveGoodsCategory.html";
    /**
     *普通商品分类删除接口
     */
    public static final String PT_SHOP_TYPE_DEL   =BASE_URL+"api.php/Goods/PutongGoodsCategoryDel.html";
    /**
     * 普通商品删除
     */
    public static final String DEL_SHOP   =BASE_URL+"api.php/Goods/GoodsDel.html";
    /**
     * 计次商品删除
     */
    public static final String DEL_JICI_SHOP   =BASE_URL+"api.php/JiciGoods/GoodsDel.html";
    /**
     *计次商品分类删除接口
     */
    public static final String TIME_SHOP_TYPE_DEL   =BASE_URL+"api.php/JiciGoods/JiciGoodsCategoryDel.html";
    /**
     * 获取自定义字段
     */
    public static final String ADD_MEMBER_CUSTOM_ATTRIBUTES   =BASE_URL+"api.php/system/getAllField.html";
    /**
     * 删除商品单位
     */
    public static final String DEL_COMPANY_SHOP   =BASE_URL+"api.php/Goods/UnitDel.html";
    /**
     *增加商品单位
     */
    public static final String ADD_COMPANY_SHOP   =BASE_URL+"api.php/Goods/SaveUnitInfo.html";
    /**
     * 会员列表接口
     */
    public static final String MEMBER_LIST   =BASE_URL+"api.php/member/MemberList.html";
    /**
     * 扫商品条形码
     */
    public static final String CHECK_CODE_SINGLE   =BASE_URL+"api.php/Goods/VerifySku";
    /**
     * 消费记录列表
     */
    public static final String MEMBER_CONSUME_RECORD   =BASE_URL+"api.php/Order/OrderList.html";
    /**
     *会员的剩余商品详情
     */
    public static final String MEMBER_SURPLUS_GOODS_INFO   =BASE_URL+"api.php/Member/getMemberGoodsInfo.html";
    /**
     * 会员储值变动情况
     */
    public static final String STORED_VALUE_CHANGE_MEMBER   =BASE_URL+"api.php/Member/MemberBalanceLogList.html";
    /**
     * 会员积分变动
     */
    public static final String INTEGRAL_CHANGE_MEMBER   =BASE_URL+"api.php/points/PointsLogList.html";
    /**
     * 会员积分兑换记录
     */
    public static final String INTEGRAL_EXCHANGE_MEMBER   =BASE_URL+"api.php/points/PointsGiftLogList.html";
    /**
     * 会员详情基本信息
     */
    public static final String MEMBER_INFO_BASIC   =BASE_URL+"api.php/Member/getMemberInfo.html";
    /**
     *获取所有支付方式
     */
    public static final String PEY_TYPE_ALL   =BASE_URL+"api.php/system/getStoreCommonSetInfo.html";
    /**
     *充值提成人员列表
     */
    public static final String PERCENTAGES_RECHARGE   =BASE_URL+"api.php/Commission/getEmplyeeListForRecharge.html";
    /**
     *开卡提成和开单人员
     */
    public static final String PERECENTAGES_MEMBER_CARD   =BASE_URL+"api.php/Commission/getEmplyeeListForOpenCard.html";
    /**
     *消费提成人员列表
     */
    public static final String PERCENTAGES_FOR_CONSUME    =BASE_URL+"api.php/Commission/getEmplyeeListForConsume.html";
    /**
     * 商品提成人员列表
     */
    public static final String PERECENTAGES_FOR_GOODS  =BASE_URL+"api.php/Commission/getEmplyeeListForGoods.html";
    /**
     * 快速消费提成选中的字符串
     */
    public static final String  SELECTSTR_FOR_QUICK      =BASE_URL+"api.php/Commission/SelectedEmployeeListForQuick.html";
    /**
     * 开卡提成选中的字符串
     */
    public static final String  SELECTSTR_FOR_OPEN_CARD=BASE_URL+"api.php/Commission/SelectedEmployeeListForOpenCard.html";
    /**
     * 充值选中的字符串
     */
    public static final String  SELECTSTR_FOR_RECHARGE=BASE_URL+"api.php/Commission/SelectedEmployeeListForRecharge.html";
    /**
     * 普通商品计次商品提成选中的字符串
     */
    public static final String  SELECTSTR_FOR_SHOP    =BASE_URL+"api.php/Commission/SelectedEmployeeList";
    /**
     * 创建充值订单
     */
    public static final String  CREATE_ORDER =BASE_URL+"api.php/RechargeOrder/CreateRechargeOrder.html";
    /**
     * 初始化充值订单
     */
    public static final String          INIT_RECHARGE_ORDER        =BASE_URL+"api.php/RechargeOrder/InitOrder.html";
    /**
     * 初始化消费订单
     */
    public static final String          INIT_CONSUMPTION_ORDER     =BASE_URL+"api.php/Order/InitOrder.html";
    /**
     * 初始化赠品订单
     */
    public static final String INIT_GIFT_ORDER=BASE_URL+"api.php/gift/InitOrder.html";
    /**
     * 可用积分与当前积分
     */
    public static final String GET_BALANCE_POINT=BASE_URL+"api.php/Recharge/GetBalancePoint.html";
    /**
     * 获取充值满减优惠活动列表
     */
    public static final String PREFERENTIA_ACTIVITIES=BASE_URL+"api.php/Discount/getRechargeAvailableDiscountList.html";
    /**
     * 高级设置-充值档位
     */
    public static final String PREMIUM_RECHARGE=BASE_URL+"api.php/level/getMemberRechargeRuleList";
    /**
     * 会员状态修改 禁用 和 启用
     */
    public static final String MEMBER_STATUS_UPDATE=BASE_URL+"api.php/member/MemberOther.html";
    /**
     * 删除会员
     */
    public static final String DEL_MEMBER    =BASE_URL+"api.php/member/MemberDel.html";
    /**
     * 会员卡号修改
     */
    public static final String UPDATE_CARD_NO    =BASE_URL+"api.php/member/MemberEdit.html";
    /**
     * 会员支付密码重置
     */
    public static final String UPDATE_PAY_PASSWORD    =BASE_URL+"api.php/member/EditPayPassword.html";
    /**
     * 验证卡号是否可用
     */
    public static final String CHECKED_MEMBER_CARD_NO=BASE_URL+"api.php/member/verify.html";
    /**
     * 会员等级列表
     */
    public static final String MEMBER_LEVEL_LIST=BASE_URL+"api.php/Level/MemberLevelList.html";
    /**
     * 添加会员
     */
    public static final String ADD_MEMBER_INFO=BASE_URL+"api.php/member/AddMember.html";

    /**
     * 操作台首页数据
     */
    public static final String OPERATION_APP_HOME=BASE_URL+"api.php/App/getAppIndex.html";
    /**
     * 操作台满减优惠活动列表
     */
    public static final String OPERATION_DISCOUNT_ACTIVITY=BASE_URL+"api.php/Discount/getCheckoutAvailableDiscountList.html";
    /**
     * 操作台获取收款金额
     */
    public static final String PAYMENT_AMOUNT_RECEIVABLES=BASE_URL+"api.php/ConsumeMember/ManagePrice.html";
    /**
     * 获取消费获得积分
     */
    public static final String CONSUMPTION_GET_POINT=BASE_URL+"api.php/ConsumeMember/GetPoint.html";
    /**
     * 获取充值获得积分
     */
    public static final String RECHARGE_GET_POINT=BASE_URL+"api.php/Recharge/GetPoint.html";
    /**
     * 创建快速消费订单
     */
    public static final String   CREATE_QUICK_ORDER=BASE_URL+"api.php/Order/CreateQuickOrder.html";
    /**
     * 创建普通消费订单
     */
    public static final String  CREATE_PUTONG_ORDER=BASE_URL+"api.php/Order/CreatePutongOrder.html";
    /**
     * 创建挂单消费订单
     */
    public static final String    CREATE_GUADAN_ORDER=BASE_URL+"api.php/Order/CreateGuadanOrder.html";
    /**
     * 创建充值计次订单
     */
    public static final String      CREATE_RECHARGE_JICI_ORDER=BASE_URL+"api.php/RechargeOrder/CreateJiciOrder.html";
    /**
     *  创建余额消费支付
     */
    public static final String        CREATE_SELECTED_GOODS=BASE_URL+"api.php/ConsumeMember/CreateSelectedGoods.html";
    /**
     *  余额消费计次支付
     */
    public static final String        CREATE_SELECTED_JICI=BASE_URL+"api.php/ConsumeMember/CreateSelectedBalanceJiciGoods.html";
    /**
     * 添加选中的提成员工
     */
    public static final String  ADD_SELECTED_EMPLOYEE=BASE_URL+"api.php/Commission/addSelectedEmployee.html";
    /**
     *余额充值计次支付
     */
    public static final String CREATE_SELECTED_JICI_RECHARGE=BASE_URL+"api.php/Recharge/CreateSelectedGoods.html";
    /**
     * 初始化登录信息
     */
    public static final String INIT_USER_INFO =BASE_URL+"api.php/Common/init_UserInfo.html";
    /**
     * 获取验证码
     */
    public static final String GET_SMS_CODE=BASE_URL+"api.php/Login/AppSmsCode.html";
    /**
     * 忘记密码第一步提交接口
     */
    public static final String  FORGET_PASSWORD_STP1=BASE_URL+"api.php/Login/forgetPasswordSept1.html";
    /**
     * 忘记密码第二步提交接口
     */
    public static final String FORGET_PASSWORD_STP2=BASE_URL+"api.php/Login/forgetPasswordSept2.html";
    /**
     * 注册行业列表地址
     */
    public static final String INDUSTRY_LIST=BASE_URL+"api.php/Login/getIndustry.html";
    /**
     *注册提交地址
     */
    public static final String REGISTER_URL=BASE_URL+"api.php/Login/SubmitRegist.html";
    /**
     * 店员交班信息获取
     */
    public static final String SHIFT_INFO = BASE_URL + "api.php/index/getEmployeeHandoverInfo.html";
    /**
     * 店员登录密码修改
     */
    public static final String UPDATE_PASSWORD=BASE_URL+"api.php/StoreEmployee/EditEmployeePassWord.html";
    /**
     * 店员交班信息提交
     */
    public static final String SHIFT_SAVE = BASE_URL + "api.php/index/saveEmployeeHandoverInfo.html";
    /**
     * 挂单房间列表类型
     */
    public static final String ROOM_TYPE = BASE_URL + "api.php/Guadan/GuadanGroupCategoryList.html";
    /**
     * 挂单房间列表
     */
    public static final String ROOM_LIST = BASE_URL + "api.php/Guadan/GuadanGroupList.html";
    /**
     * 扫码获取信息
     */
    public static final String SEARCH_QR_SHOP = BASE_URL + "api.php/ConsumeMember/ScanGoods.html";
    /**
     * 计次商品余额消费会员列表
     */
    public static final String JICI_MEMBER_LIST = BASE_URL + "api.php/ConsumeMember/MemberJicigoodsList.html";
    /**
     * 普通会员列表
     */
    public static final String MEMBER_COMMON_LIST = BASE_URL + "api.php/member/CommonMemberList.html";
    /**
     * 计次商品消费
     */
    public static final String CREATE_JICI_ORDER = BASE_URL + "api.php/Order/CreateJiciOrder.html";
    /**
     * 赠品分类
     */
    public static final String CONSUME_GIFT_CATEGORY = BASE_URL + "api.php/Gift/ConsumeGiftCategoryList.html";
    /**
     * 赠品商品列表
     */
    public static final String CONSUME_FIGT_SHOP_CATEGORY = BASE_URL + "api.php/Gift/getGiftList.html";
    /**
     * 赠品订单提交
     */
    public static final String GIFT_SELECTED_LIST_SHOP = BASE_URL + "api.php/gift/CreateSelectedGift.html";
    /**
     * 积分兑换赠品订单
     */
    public static final String CREATE_INTEGRAL_ORDER = BASE_URL + "api.php/gift/CreateGiftPointsOrder.html";
    /**
     * 我的数据分类
     */
    public static final String APP_MY_CATEGORY = BASE_URL + "api.php/app/AppMyCategoryList.html";
    /**
     * 报表中心数据分类
     */
    public static final String APP_REPORT_CATEGORY = BASE_URL + "api.php/app/AppReportCategoryList.html";
    /**
     * 充值统计列表
     */
    public static final String ORDER_RECHARGE_LIST = BASE_URL + "api.php/RechargeOrder/getRechargeOrderList.html";
    /**
     * 消费订单搜索
     */
    public static final String ORDER_SEARCH_INFO = BASE_URL + "api.php/order/SearchOrder.html";
    /**
     * 挂单标签
     */
    public static final String GUADAN_LABLE_LIST = BASE_URL + "api.php/Guadan/getGuadanWordList.html";
    /**
     * 挂单添加标签
     */
    public static final String GUADAN_ADD_LABLE = BASE_URL + "api.php/Guadan/addGuadanWord.html";
    /**
     * 挂单删除标签
     */
    public static final String GUADAN_DEL_LABLE = BASE_URL + "api.php/Guadan/delGuadanWord.html";
    /**
     * 挂单房台首次提交
     */
    public static final String GUADAN_ORDER_FIRST = BASE_URL + "api.php/Guadan/CreateGuadanOrderByMemberConsume.html";
    /**
     * 挂单房台加菜
     */
    public static final String GUADAN_ORDER_NEXT = BASE_URL + "api.php/Guadan/CreateGuadanOrder.html";
    /**
     * 挂单房台列表
     */
    public static final String GUADAN_LIST = BASE_URL + "api.php/Guadan/GuadanList.html";
    /**
     * 挂单账单
     */
    public static final String GUADAN_INFO = BASE_URL + "api.php/Guadan/GuadanOrderLists.html";
    /**
     * 挂单房台备注
     */
    public static final String UPDATE_GUADAN_REMARK = BASE_URL + "api.php/Guadan/addGuadanRemark.html";
    /**
     * 删除房台
     */
    public static final String CANCLE_GUADAN = BASE_URL + "api.php/Guadan/DeleteFangTai.html";
    /**
     * 挂单退菜
     */
    public static final String GUADAN_GOOD_RETURN = BASE_URL + "api.php/Guadan/GuadanGoodsRufund.html";
    /**
     * 挂单结算信息
     */
    public static final String GUADAN_CHECKOUT_INFO = BASE_URL + "api.php/Guadan/CheckoutGuadanInfo.html";
    /**
     * 挂单房台详情
     */
    public static final String GUADAN_ROOM_INFO = BASE_URL + "api.php/Guadan/GuadanInfo.html";
    /**
     * 挂单修改房费
     */
    public static final String GUADAN_UPDATE_ROOM_PRICE = BASE_URL + "api.php/Guadan/addGuadanFangfei.html";
    /**
     * 挂单关闭房台
     */
    public static final String GUADAN_CLOST_FANGTAI = BASE_URL + "api.php/Guadan/CloseFangTai.html";
    /**
     * 挂单换房
     */
    public static final String GUADAN_TURN_ROOM = BASE_URL + "api.php/Guadan/ChangeFangTai.html";
    /**
     * 挂单先开房
     */
    public static final String GUADAN_ROOM_OPEN = BASE_URL + "api.php/Guadan/CreateGuadanOrderNullOGid.html";
    /**
     * 挂单房单标签
     */
    public static final String GUADAN_ROOM_LABLE_LIST = BASE_URL + "api.php/Guadan/LabelList.html";
    /**
     * 会员优惠券核验
     */
    public static final String MEMBER_COUPON_SEARCH = BASE_URL + "api.php/Coupon/MemberCouponSearchList.html";
    /**
     * 普通商品自定义字段获取
     */
    public static final String SHOP_DIY_LIST = BASE_URL + "api.php/Goods/GoodsDIYFieldInfo.html";
    /**
     * 账号密码检测
     */
    public static final String ACCOUNT_PASSWORD_CHECK = BASE_URL + "api.php/Login/UsenameVerifyForApp.html";
    /**
     * 扫码赠品
     */
    public static final String CONSUME_SCAN_GIFT = BASE_URL + "api.php/Gift/ConsumeScanGift.html";
    /**
     * 验证推荐人
     */
    public static final String VERIFICATION_RECOMMENDER = BASE_URL + "api.php/member/verify.html";

    /**
     * 获取小票样式
     */
    public static final String PRINT_SMALL_TICKET = BASE_URL + "api.php/Receipt/getTemplateInfoByPc.html";
    /**
     * 打印赠品小票
     */
    public static final String GIFT_ORDER_PRINT = BASE_URL + "api.php/Gift/getGiftOrderForPrinter.html";
    /**
     * 打印充值小票
     */
    public static final String MEMBER_RECHARGE_ORDER_PRINT = BASE_URL + "api.php/RechargeOrder/getRechargeOrderForPrinter.html";
    /**
     * 收银打印小票
     */
    public static final String RECEIVABLES_ORDER_PRINT = BASE_URL + "api.php/Order/getOrderForPrinter.html";
    /**
     * 挂单收银打印小票
     */
    public static final String GUADAN_ORDER_PRINT = BASE_URL + "api.php/Guadan/getGuadanOrderForPrinter.html";
    /**
     * 获取各种通知状态
     */
    public static final String GET_SEND_STATUS = BASE_URL + "api.php/Common/getSendStatus.html";
    /**
     * 各种通知设置
     */
    public static final String SAVE_SEND_STATUS = BASE_URL + "api.php/Common/saveSendStatus.html";
    /**
     * 获取我的门店信息
     */
    public static final String STORE_INFO = BASE_URL + "api.php/App/AppStoreInfo";
    /**
     * 保存门店信息
     */
    public static final String SAVE_STORE_INFO = BASE_URL + "api.php/System/saveCompayInfoForApp";
    /**
     * 保存门店名称
     */
    public static final String UPDATE_STORE_NAME = BASE_URL + "api.php/system/saveStoreNameForApp";
    /**
     * app提醒信息
     */
    public static final String TIME_TIXING = BASE_URL + "api.php/Common/getAppValidateInfo.html";
    /**
     * 进货接口
     */
    public static final String PTSHOP_SAVE_PUT = BASE_URL + "api.php/GoodsOutput/SaveGoodsPut.html";
    /**
     * 货损接口
     */
    public static final String PTSHOP_SAVE_OUT = BASE_URL + "api.php/GoodsOutput/SaveGoodsOut.html";
    /**
     * 确认修改库存接口
     */
    public static final String PTSHOP_CONFIRM_CHANGE = BASE_URL + "api.php/GoodsOutput/SaveTinkerUpStock.html";

    public static final String AD_MODAL = BASE_URL + "api.php/Common/getAdModalList.html";
    public static final String PROMPT_WX = BASE_URL_PC+"api.php/system/getStoreInfo.html";
    public static final String PROMPT_WX_URL = BASE_URL_PC + "api.php/Common/getWechatMessageAdModal.html";
}
