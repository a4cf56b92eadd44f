// Stand-in for com.elbelor.sdk.UserInfo (the ElbeLor SDK is not served by any registry): what the
// app told the SDK about its user.
package com.elbelor.sdk;

public class UserInfo {
    String userId;
    String birth;
    String gender;
    String serverId;
    Integer level;
    Integer friends;
    String accountType;

    public static UserInfo copy(UserInfo source) {
        UserInfo copy = new UserInfo();
        copy.userId = source.userId;
        copy.birth = source.birth;
        copy.gender = source.gender;
        copy.serverId = source.serverId;
        copy.level = source.level;
        copy.friends = source.friends;
        copy.accountType = source.accountType;
        return copy;
    }
}
