package com.lanrilin;

public class Scratch_Card extends BaseActivity {
}
