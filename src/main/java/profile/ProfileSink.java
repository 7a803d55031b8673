/*
 * Public user-profile API.
 */
package profile;

/**
 * Setters for a user profile: whole, first and last name, email, phone, city and user id as
 * strings, the birth date as three separate ints, five UTM attribution values, and any further
 * property under a key with a value of any type.
 */
public interface ProfileSink {
    void setName(String name);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setEmail(String email);

    void setPhoneNumber(String phoneNumber);

    void setCity(String city);

    void setUserId(String userId);

    void setDayOfBirth(int day);

    void setMonthOfBirth(int month);

    void setYearOfBirth(int year);

    void setUtmSource(String value);

    void setUtmMedium(String value);

    void setUtmCampaign(String value);

    void setUtmTerm(String value);

    void setUtmContent(String value);

    void setUserProperty(String key, Object value);
}
