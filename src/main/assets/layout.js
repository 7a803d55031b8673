// Script of the card in-app pages (layout_small/medium/large.html). setUpCreative receives the
// creative as Base64 JSON ({fb_push_payload, fb_push_card}), shows the card's hero image, texts and
// action buttons, and talks back through the "Android" bridge (JsBridge).
function text(content) {
  if (content === null || content === undefined) return '';
  if (typeof content === 'string') return content;
  if (content.text !== undefined) return String(content.text);
  return '';
}
function setUpCreative(b64, option, platform) {
  try {
    var creative = JSON.parse(decodeURIComponent(escape(atob(b64))));
    var card = creative.fb_push_card || {};
    var hero = card.hero || {};
    if (hero.background && hero.background.url) {
      var src = Android.getImageUrl(hero.background.url);
      if (src) {
        var img = document.createElement('img');
        img.src = src;
        document.getElementById('hero').appendChild(img);
      }
    }
    var alert = card.alert || {};
    document.getElementById('title').textContent = text(alert.title) || text(hero.content);
    document.getElementById('body').textContent = text(alert.body) || text((card.body || {}).content);
    var actions = (card.actions && card.actions.actions) || [];
    var box = document.getElementById('actions');
    actions.forEach(function (action, index) {
      var button = document.createElement('button');
      button.textContent = text(action.content);
      if (action.backgroundColor) button.style.background = action.backgroundColor;
      button.onclick = function () { Android.onActionButtonClicked(index); };
      box.appendChild(button);
    });
    Android.onSetupCreativeCompleted();
  } catch (e) {
    Android.onSetupCreativeFailed(e.name, e.message);
  }
}
window.onload = function () { Android.onPageLoaded(); };
