/*
 * Callback contract that receives a RegisterEnterMobileNumberViewModel to configure.
 */
package config;

public interface ModuleConfigurer {
    void configure(RegisterEnterMobileNumberViewModel viewModel);
}
