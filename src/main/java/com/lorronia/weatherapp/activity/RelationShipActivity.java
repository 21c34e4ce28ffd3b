package com.lorronia.weatherapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc  : 亲戚称呼: a chain such as 爸爸的妈妈 gives 奶奶
 * </pre>
 */
public class RelationShipActivity extends BaseAppCompatActivity {

    /**
     * Each word of the chain becomes a code: f 父 m 母 h 夫 w 妻 s 子 d 女 ob 兄 lb 弟 os 姐 ls 妹.
     */
    private static final String ATOMS = "爸爸=f,父亲=f,妈妈=m,母亲=m,老公=h,丈夫=h,老婆=w,妻子=w,儿子=s,女儿=d,"
            + "哥哥=ob,弟弟=lb,姐姐=os,妹妹=ls";
    /**
     * Chains of codes, joined by ".", to the name.
     */
    private static final String NAMES = "f=爸爸,m=妈妈,h=老公,w=老婆,s=儿子,d=女儿,ob=哥哥,lb=弟弟,os=姐姐,ls=妹妹,"
            + "f.f=爷爷,f.m=奶奶,m.f=外公,m.m=外婆,f.w=妈妈,m.h=爸爸,f.ob=伯父,f.lb=叔叔,f.os=姑妈,f.ls=姑妈,"
            + "m.ob=舅舅,m.lb=舅舅,m.os=姨妈,m.ls=姨妈,ob.w=嫂子,lb.w=弟媳,os.h=姐夫,ls.h=妹夫,"
            + "s.w=儿媳,d.h=女婿,s.s=孙子,s.d=孙女,d.s=外孙,d.d=外孙女,ob.s=侄子,lb.s=侄子,ob.d=侄女,lb.d=侄女,"
            + "os.s=外甥,ls.s=外甥,os.d=外甥女,ls.d=外甥女,w.f=岳父,w.m=岳母,h.f=公公,h.m=婆婆,"
            + "w.ob=大舅子,w.lb=小舅子,w.os=大姨子,w.ls=小姨子,h.ob=大伯子,h.lb=小叔子,h.os=大姑子,h.ls=小姑子,"
            + "f.f.f=曾祖父,f.f.m=曾祖母,f.ob.w=伯母,f.lb.w=婶婶,f.os.h=姑父,f.ls.h=姑父,"
            + "m.ob.w=舅妈,m.lb.w=舅妈,m.os.h=姨父,m.ls.h=姨父";

    private EditText inputRelation;
    private TextView tvResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_relation_ship;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
        inputRelation = findViewById(R.id.input_relation);
        tvResult = findViewById(R.id.tv_result);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_calculate).setOnClickListener(v -> {
            String text = inputRelation.getText().toString().trim();
            if (text.isEmpty()) {
                showToast("请输入称呼关系");
                return;
            }
            String name = getName(text);
            tvResult.setText(name != null ? name : "未找到对应的称呼");
        });
    }

    /**
     * "爸爸的妈妈" gives 奶奶; a leading "我的" is allowed. Null when a word or the chain is unknown.
     */
    static String getName(String chain) {
        Map<String, String> atoms = toMap(ATOMS);
        StringBuilder key = new StringBuilder();
        for (String word : chain.replaceFirst("^我的", "").split("的")) {
            String atom = atoms.get(word);
            if (atom == null) {
                return null;
            }
            key.append(key.length() == 0 ? "" : ".").append(atom);
        }
        return toMap(NAMES).get(key.toString());
    }

    private static Map<String, String> toMap(String pairs) {
        Map<String, String> map = new HashMap<>();
        for (String pair : pairs.split(",")) {
            String[] kv = pair.split("=");
            map.put(kv[0], kv[1]);
        }
        return map;
    }
}
