package com.lanrilin;

public class Spin_And_Win extends BaseActivity {
}
