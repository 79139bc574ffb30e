// Stand-in for Google+'s Person (play-services-plus), which no registry serves: the profile
// fields the app reads.
package com.google.android.gms.plus.model.people;

public interface Person {

    final class Gender {
        public static final int MALE = 0;
        public static final int FEMALE = 1;
        public static final int OTHER = 2;

        private Gender() {
        }
    }

    /**
     * Only five statuses here; Google+'s Person.RelationshipStatus also defines further codes,
     * such as WIDOWED.
     */
    final class RelationshipStatus {
        public static final int SINGLE = 0;
        public static final int IN_A_RELATIONSHIP = 1;
        public static final int ENGAGED = 2;
        public static final int MARRIED = 3;
        public static final int ITS_COMPLICATED = 4;

        private RelationshipStatus() {
        }
    }

    interface Name {
        String getGivenName();

        String getFamilyName();
    }

    boolean hasName();

    Name getName();

    boolean hasNickname();

    String getNickname();

    boolean hasDisplayName();

    String getDisplayName();

    boolean hasGender();

    int getGender();

    boolean hasBirthday();

    String getBirthday();

    boolean hasRelationshipStatus();

    int getRelationshipStatus();
}
