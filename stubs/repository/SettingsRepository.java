// Stand-in for Firebase sessions / Dagger-style providers: repository.SettingsRepository.
package repository;

public class SettingsRepository {
}
