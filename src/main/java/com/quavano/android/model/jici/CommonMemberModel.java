package com.quavano.android.model.jici;

import com.quavano.android.model.member.MemberListModel;

/**
 * Answer of MEMBER_COMMON_LIST (and MEMBER_LIST where parsed so): the same shape as MemberListModel.
 */
public class CommonMemberModel extends MemberListModel {
}
