// Stand-in for GridPasswordView's PasswordType (com.jungly.gridpasswordview): only the NUMBER
// type this app sets, which makes the grid accept digits only and ask for a numeric keyboard.
package com.jungly.gridpasswordview;

public enum PasswordType {
    NUMBER
}
